/*
 * Binds fragment_add_sim_card, a LinearLayout root holding an add button, a close icon and an
 * included sim card section. bind looks up the three children in order, wraps the included section
 * in its own FragmentSimCardBinding, and stores the root a second time as linerBaseLayout. inflate
 * builds the tree, attaches it to parent only on request, and delegates to bind. The first child
 * not found stops the lookups, and its resource name goes into the exception.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;
import com.fensalix.app.views.ButtonWithProgress;

public final class FragmentAddSimCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithProgress buttonAdd;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final FragmentSimCardBinding layoutSimCard;

  /**
   * Refers to the same LinearLayout object as rootView, not to a child.
   */
  @NonNull
  public final LinearLayout linerBaseLayout;

  private FragmentAddSimCardBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithProgress buttonAdd, @NonNull ImageView imageViewClose,
      @NonNull FragmentSimCardBinding layoutSimCard, @NonNull LinearLayout linerBaseLayout) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.imageViewClose = imageViewClose;
    this.layoutSimCard = layoutSimCard;
    this.linerBaseLayout = linerBaseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSimCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSimCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_sim_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSimCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.button_add;
      ButtonWithProgress buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.layout_sim_card;
      // The included section is found as a plain View; its inner views are bound by
      // FragmentSimCardBinding.bind, not by this method.
      View layoutSimCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimCard == null) {
        break missingId;
      }
      FragmentSimCardBinding binding_layoutSimCard = FragmentSimCardBinding.bind(layoutSimCard);

      // No lookup is needed: the root is cast once more and passed as both rootView and
      // linerBaseLayout.
      LinearLayout linerBaseLayout = (LinearLayout) rootView;

      return new FragmentAddSimCardBinding((LinearLayout) rootView, buttonAdd, imageViewClose,
          binding_layoutSimCard, linerBaseLayout);
    }
    // Reached only from a break, with id naming the absent child, for example layout_sim_card when
    // the two earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
