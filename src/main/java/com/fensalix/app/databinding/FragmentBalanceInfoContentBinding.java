/*
 * Binds fragment_balance_info_content, a LinearLayout root holding one RecyclerView for sim cards.
 * inflate builds the tree, adds it to parent only when asked, and passes it to bind. bind finds
 * the RecyclerView by id and throws with its resource name if it is absent.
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

public final class FragmentBalanceInfoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSimCard;

  private FragmentBalanceInfoContentBinding(@NonNull LinearLayout rootView,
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
  public static FragmentBalanceInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_balance_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same lookup and failure.
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceInfoContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // With a single lookup, id at the break is always recycler_view_sim_card.
    missingId: {
      id = R.id.recycler_view_sim_card;
      RecyclerView recyclerViewSimCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimCard == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout.
      return new FragmentBalanceInfoContentBinding((LinearLayout) rootView, recyclerViewSimCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
