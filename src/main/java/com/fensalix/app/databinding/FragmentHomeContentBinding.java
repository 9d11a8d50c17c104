/*
 * Wraps the fragment_home_content layout: an add button, a progress bar, a RecyclerView and an
 * empty-list text view under a LinearLayout root. Inflating goes through the three-argument
 * inflate, which hands the root to bind. bind collects the four children by ID and exposes them as
 * public final fields, or throws if any is absent.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddSimCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSimCard;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Only bind calls this, so the four widget fields are non-null for the life of the instance.
   */
  private FragmentHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddSimCard, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewSimCard, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.btnAddSimCard = btnAddSimCard;
    this.progressBar = progressBar;
    this.recyclerViewSimCard = recyclerViewSimCard;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the inflater returns the layout's own
    // root. The parent, if given, only supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Lookups run in declaration order and stop at the first null, so later IDs are not searched
    // once one is missing.
    missingId: {
      id = R.id.btn_add_sim_card;
      AppCompatButton btnAddSimCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSimCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_sim_card;
      RecyclerView recyclerViewSimCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimCard == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new FragmentHomeContentBinding((LinearLayout) rootView, btnAddSimCard, progressBar,
          recyclerViewSimCard, tvEmptyList);
    }
    // If progress_bar were absent, id would equal R.id.progress_bar here. The exception message
    // would carry its resource name, and recycler_view_sim_card would be left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
