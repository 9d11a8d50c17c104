/*
 * Binds the fragment_register layout, whose root is a ScrollView holding a ButtonWithProgress, a
 * MaterialButton, an AppCompatCheckBox, four VikingTextInputLayout fields and a TextView. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the eight children by
 * ID and returns them as public final fields. If any one is absent bind throws, so callers never
 * see a partly filled binding.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensalix.app.R;
import com.fensalix.app.views.ButtonWithProgress;
import com.fensalix.app.views.VikingTextInputLayout;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the cast in bind; getRoot returns it with that type, so callers need
   * no cast of their own.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonWithProgress btnCreateAccount;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * The four input layouts share one type, so only their IDs tell them apart. Mixing up
   * inputLayoutPassword and inputLayoutRepeatPassword in bind or in the constructor call would
   * still compile.
   */
  @NonNull
  public final VikingTextInputLayout inputLayoutEmail;

  @NonNull
  public final VikingTextInputLayout inputLayoutPassword;

  @NonNull
  public final VikingTextInputLayout inputLayoutReferralCode;

  @NonNull
  public final VikingTextInputLayout inputLayoutRepeatPassword;

  @NonNull
  public final TextView textIHaveRead;

  /**
   * Private; instances come only from bind, after all eight lookups succeed.
   */
  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull ButtonWithProgress btnCreateAccount, @NonNull MaterialButton btnSignIn,
      @NonNull AppCompatCheckBox checkbox, @NonNull VikingTextInputLayout inputLayoutEmail,
      @NonNull VikingTextInputLayout inputLayoutPassword,
      @NonNull VikingTextInputLayout inputLayoutReferralCode,
      @NonNull VikingTextInputLayout inputLayoutRepeatPassword, @NonNull TextView textIHaveRead) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.checkbox = checkbox;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutReferralCode = inputLayoutReferralCode;
    this.inputLayoutRepeatPassword = inputLayoutRepeatPassword;
    this.textIHaveRead = textIHaveRead;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the ScrollView itself. parent, when non-null, only
    // shapes the layout params, and attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Checked in the order btn_create_account, btn_sign_in, checkbox, the four input layouts, then
    // text_i_have_read. The first null ends the block with id set to that view's ID.
    missingId: {
      id = R.id.btn_create_account;
      ButtonWithProgress btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      VikingTextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      VikingTextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_referral_code;
      VikingTextInputLayout inputLayoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutReferralCode == null) {
        break missingId;
      }

      id = R.id.input_layout_repeat_password;
      VikingTextInputLayout inputLayoutRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRepeatPassword == null) {
        break missingId;
      }

      id = R.id.text_i_have_read;
      TextView textIHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (textIHaveRead == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even after every child was
      // found.
      return new FragmentRegisterBinding((ScrollView) rootView, btnCreateAccount, btnSignIn,
          checkbox, inputLayoutEmail, inputLayoutPassword, inputLayoutReferralCode,
          inputLayoutRepeatPassword, textIHaveRead);
    }
    // For example, a layout missing only input_layout_referral_code yields a message with that
    // ID's resource name after five successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
