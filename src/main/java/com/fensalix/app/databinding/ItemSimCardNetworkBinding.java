/*
 * Binds item_sim_card_network, a layout made of a single CheckBox, so the root is the only view
 * held. inflate creates the CheckBox, and bind wraps it after checking for null.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fensalix.app.R;

public final class ItemSimCardNetworkBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemSimCardNetworkBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimCardNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimCardNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sim_card_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimCardNetworkBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check that the argument exists; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another class throws ClassCastException here.
    return new ItemSimCardNetworkBinding((CheckBox) rootView);
  }
}
