/*
 * Binds fragment_auth_confirmation, a LinearLayout root with a confirm ButtonWithProgress, a
 * VikingTextInputLayout for the code, two MaterialButtons and two TextViews. inflate builds the
 * view tree, attaches it to parent only on request, and hands the root to bind. bind finds the six
 * children by id in declaration order and returns the binding only when all are present. The first
 * one absent ends the search, and its resource name is reported in a NullPointerException.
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
import com.fensalix.app.views.ButtonWithProgress;
import com.fensalix.app.views.VikingTextInputLayout;

public final class FragmentAuthConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithProgress buttonConfirm;

  @NonNull
  public final VikingTextInputLayout inputLayoutConfirmationCode;

  /**
   * Typed MaterialButton, as is textViewResendSms, so the views with these ids must be buttons.
   */
  @NonNull
  public final MaterialButton textViewChangeNumber;

  @NonNull
  public final MaterialButton textViewResendSms;

  @NonNull
  public final TextView tvNextAttempt;

  @NonNull
  public final TextView tvWeHaveSentCodeTo;

  private FragmentAuthConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithProgress buttonConfirm,
      @NonNull VikingTextInputLayout inputLayoutConfirmationCode,
      @NonNull MaterialButton textViewChangeNumber, @NonNull MaterialButton textViewResendSms,
      @NonNull TextView tvNextAttempt, @NonNull TextView tvWeHaveSentCodeTo) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.inputLayoutConfirmationCode = inputLayoutConfirmationCode;
    this.textViewChangeNumber = textViewChangeNumber;
    this.textViewResendSms = textViewResendSms;
    this.tvNextAttempt = tvNextAttempt;
    this.tvWeHaveSentCodeTo = tvWeHaveSentCodeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the checks, so both inflate paths fail the same way on a layout missing a child.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // For example, if only tv_next_attempt is absent, the first four lookups pass, the fifth
    // breaks, and the message names tv_next_attempt; tv_we_have_sent_code_to is never looked up.
    missingId: {
      id = R.id.button_confirm;
      ButtonWithProgress buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_confirmation_code;
      VikingTextInputLayout inputLayoutConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmationCode == null) {
        break missingId;
      }

      id = R.id.text_view_change_number;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // MaterialButton throws ClassCastException instead of reaching the missing-id message.
      MaterialButton textViewChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeNumber == null) {
        break missingId;
      }

      id = R.id.text_view_resend_sms;
      MaterialButton textViewResendSms = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendSms == null) {
        break missingId;
      }

      id = R.id.tv_next_attempt;
      TextView tvNextAttempt = ViewBindings.findChildViewById(rootView, id);
      if (tvNextAttempt == null) {
        break missingId;
      }

      id = R.id.tv_we_have_sent_code_to;
      TextView tvWeHaveSentCodeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeHaveSentCodeTo == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentAuthConfirmationBinding((LinearLayout) rootView, buttonConfirm,
          inputLayoutConfirmationCode, textViewChangeNumber, textViewResendSms, tvNextAttempt,
          tvWeHaveSentCodeTo);
    }
    // id here is always the one whose lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
