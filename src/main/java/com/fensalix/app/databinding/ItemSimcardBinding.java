/*
 * Binds the item_simcard layout, a MaterialCardView holding a settings icon, a SwitchCompat and
 * texts named for number, limit, limit title, active and network. inflate builds the card and bind
 * resolves the seven children in a fixed order. bind returns a binding only when each child is
 * found; otherwise lookup stops at the first absent child and the NullPointerException names its
 * resource id.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fensalix.app.R;

public final class ItemSimcardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final SwitchCompat switchState;

  @NonNull
  public final TextView textLimit;

  @NonNull
  public final TextView textLimitTitle;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvNetwork;

  private ItemSimcardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivSettings,
      @NonNull SwitchCompat switchState, @NonNull TextView textLimit,
      @NonNull TextView textLimitTitle, @NonNull TextView textNumber, @NonNull TextView tvActive,
      @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.switchState = switchState;
    this.textLimit = textLimit;
    this.textLimitTitle = textLimitTitle;
    this.textNumber = textNumber;
    this.tvActive = tvActive;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets a container shape the card's layout params while it stays
    // detached; attaching by hand keeps the returned root the card.
    View root = inflater.inflate(R.layout.item_simcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimcardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    // Seven lookups run from ivSettings to tvNetwork; the first null jumps past the constructor to
    // the throw below, with id still set to that view's id.
    missingId: {
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.switch_state;
      SwitchCompat switchState = ViewBindings.findChildViewById(rootView, id);
      if (switchState == null) {
        break missingId;
      }

      id = R.id.text_limit;
      TextView textLimit = ViewBindings.findChildViewById(rootView, id);
      if (textLimit == null) {
        break missingId;
      }

      id = R.id.text_limit_title;
      TextView textLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLimitTitle == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // This resource id is tvActive in camelCase, not tv_active, so the layout must declare it
      // under exactly that name.
      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      // All seven children have been found; the root cast needs a MaterialCardView, so a plain
      // CardView root would throw ClassCastException.
      return new ItemSimcardBinding((MaterialCardView) rootView, ivSettings, switchState, textLimit,
          textLimitTitle, textNumber, tvActive, tvNetwork);
    }
    // For a missing tvActive the message ends with "com.fensalix.app:id/tvActive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
