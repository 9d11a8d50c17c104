/*
 * Binds the fragment_withdrawals_content layout, a LinearLayout root with a single RecyclerView
 * child. inflate builds the tree and bind checks that one child. If it is absent, bind throws a
 * NullPointerException carrying the child's resource name.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

public final class FragmentWithdrawalsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSimCard;

  private FragmentWithdrawalsContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSimCard) {
    this.rootView = rootView;
    this.recyclerViewSimCard = recyclerViewSimCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdrawals_content, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalsContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.recycler_view_sim_card;
      RecyclerView recyclerViewSimCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimCard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentWithdrawalsContentBinding((LinearLayout) rootView, recyclerViewSimCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
