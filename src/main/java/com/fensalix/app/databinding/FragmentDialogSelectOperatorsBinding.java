/*
 * Binds the widgets of the fragment_dialog_select_operators layout into one holder object. The
 * inflate overloads create the layout's view tree and pass its root to bind. bind finds each
 * required child by ID and either returns an instance with every field set or throws, naming the
 * first absent view.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensalix.app.R;

public final class FragmentDialogSelectOperatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final RecyclerView rvNetworks;

  @NonNull
  public final TextView titleDeleteAccount;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private FragmentDialogSelectOperatorsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonCancel,
      @NonNull RecyclerView rvNetworks, @NonNull TextView titleDeleteAccount) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.rvNetworks = rvNetworks;
    this.titleDeleteAccount = titleDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSelectOperatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so bind receives the layout's root rather than the parent. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_select_operators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSelectOperatorsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_apply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.rv_networks;
      RecyclerView rvNetworks = ViewBindings.findChildViewById(rootView, id);
      if (rvNetworks == null) {
        break missingId;
      }

      id = R.id.title_delete_account;
      TextView titleDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleDeleteAccount == null) {
        break missingId;
      }

      return new FragmentDialogSelectOperatorsBinding((LinearLayout) rootView, buttonApply,
          buttonCancel, rvNetworks, titleDeleteAccount);
    }
    // id still holds the lookup that failed. If button_apply is found but button_cancel is not,
    // the message names button_cancel and rv_networks is never searched. getResourceName turns the
    // int ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
