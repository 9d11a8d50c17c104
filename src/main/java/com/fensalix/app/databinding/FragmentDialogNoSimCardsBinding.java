/*
 * Binds fragment_dialog_no_sim_cards, a LinearLayout root with a close MaterialButton and two
 * TextViews. inflate builds the tree, adds it to parent only on request, and hands it to bind.
 * bind finds btn_close, title and title_delete_account in that order and builds the binding only
 * when all three exist; otherwise it throws naming the first absent one.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensalix.app.R;

public final class FragmentDialogNoSimCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final TextView title;

  /**
   * Carries the title_delete_account id, the same id name used by the confirm delete dialog.
   */
  @NonNull
  public final TextView titleDeleteAccount;

  private FragmentDialogNoSimCardsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull TextView title,
      @NonNull TextView titleDeleteAccount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.title = title;
    this.titleDeleteAccount = titleDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNoSimCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNoSimCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_no_sim_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNoSimCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // If btn_close is missing, the lookup stops there and title is never searched.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Taken from org.koin.android.R, not the app's R; the title view in this layout must carry
      // that id.
      id = org.koin.android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_delete_account;
      TextView titleDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleDeleteAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentDialogNoSimCardsBinding((LinearLayout) rootView, btnClose, title,
          titleDeleteAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
