/*
 * Binds the fragment_sim_card_settings layout, whose LinearLayout root holds delete and update
 * buttons, a close image, a progress bar, a scroll view and an included sim card section. inflate
 * builds the tree and bind fills the fields or throws, naming the first absent id. The included
 * section is exposed as a full FragmentSimCardBinding, so its views are reached through
 * layoutSimCard, for example layoutSimCard.switchRoaming.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensalix.app.R;
import com.fensalix.app.views.ButtonWithProgress;

public final class FragmentSimCardSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final ButtonWithProgress buttonUpdate;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final FragmentSimCardBinding layoutSimCard;

  @NonNull
  public final LinearLayout linerBaseLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView svContent;

  private FragmentSimCardSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonDelete, @NonNull ButtonWithProgress buttonUpdate,
      @NonNull ImageView imageViewClose, @NonNull FragmentSimCardBinding layoutSimCard,
      @NonNull LinearLayout linerBaseLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollView svContent) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonUpdate = buttonUpdate;
    this.imageViewClose = imageViewClose;
    this.layoutSimCard = layoutSimCard;
    this.linerBaseLayout = linerBaseLayout;
    this.progressBar = progressBar;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimCardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done with addView so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_sim_card_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimCardSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_update;
      ButtonWithProgress buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.layout_sim_card;
      // Held as a plain View because its children are typed by the nested binding below, not here.
      View layoutSimCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimCard == null) {
        break missingId;
      }
      // Checks all nine views of the included layout before progress_bar and sv_content are looked
      // up, so an absent view inside it is reported first. That error is thrown from
      // FragmentSimCardBinding and names the inner id, not layout_sim_card.
      FragmentSimCardBinding binding_layoutSimCard = FragmentSimCardBinding.bind(layoutSimCard);

      // No lookup is made: the base layout is the root itself, so linerBaseLayout and getRoot()
      // return the same object, and this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linerBaseLayout = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      return new FragmentSimCardSettingsBinding((LinearLayout) rootView, buttonDelete, buttonUpdate,
          imageViewClose, binding_layoutSimCard, linerBaseLayout, progressBar, svContent);
    }
    // id holds the lookup that broke out, so a missing progress bar gives a message ending in
    // id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
