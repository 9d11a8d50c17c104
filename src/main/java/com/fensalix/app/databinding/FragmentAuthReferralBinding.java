/*
 * Binds fragment_auth_referral, a LinearLayout root with a confirm ButtonWithProgress, a referral
 * code TextInputLayout and a skip MaterialButton. inflate builds the tree, attaches it to parent
 * only on request, and delegates to bind. bind looks up the three children in that order and
 * returns the binding only when all are found; otherwise it throws naming the first absent one.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fensalix.app.R;
import com.fensalix.app.views.ButtonWithProgress;

public final class FragmentAuthReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithProgress buttonConfirm;

  /**
   * A plain TextInputLayout, unlike the VikingTextInputLayout fields used on the other auth
   * screens.
   */
  @NonNull
  public final TextInputLayout inputLayoutReferralCode;

  @NonNull
  public final MaterialButton textViewSkip;

  private FragmentAuthReferralBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithProgress buttonConfirm,
      @NonNull TextInputLayout inputLayoutReferralCode, @NonNull MaterialButton textViewSkip) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.inputLayoutReferralCode = inputLayoutReferralCode;
    this.textViewSkip = textViewSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root is the inflated view itself, not parent.
    View root = inflater.inflate(R.layout.fragment_auth_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // If the button is found but input_layout_referral_code is not, the second break leaves id at
    // that id, and text_view_skip is never searched.
    missingId: {
      id = R.id.button_confirm;
      ButtonWithProgress buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_referral_code;
      TextInputLayout inputLayoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutReferralCode == null) {
        break missingId;
      }

      id = R.id.text_view_skip;
      MaterialButton textViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkip == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new FragmentAuthReferralBinding((LinearLayout) rootView, buttonConfirm,
          inputLayoutReferralCode, textViewSkip);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
