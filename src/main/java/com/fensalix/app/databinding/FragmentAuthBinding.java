/*
 * Binds fragment_auth, a sign-in form under a ScrollView root: two MaterialButtons, a
 * ButtonWithProgress sign-in button and two VikingTextInputLayout fields. inflate builds the view
 * tree, adds it to parent only when attachToParent is true, and passes the root to bind. bind
 * looks up all five children by id in a fixed order and builds the binding only when every one is
 * found. The public final fields then hold direct references, so callers reach the views without
 * searching the tree again.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fensalix.app.R;
import com.fensalix.app.views.ButtonWithProgress;
import com.fensalix.app.views.VikingTextInputLayout;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final ButtonWithProgress btnSignIn;

  @NonNull
  public final VikingTextInputLayout inputLayoutEmail;

  @NonNull
  public final VikingTextInputLayout inputLayoutPassword;

  private FragmentAuthBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull MaterialButton btnForgotPassword,
      @NonNull ButtonWithProgress btnSignIn, @NonNull VikingTextInputLayout inputLayoutEmail,
      @NonNull VikingTextInputLayout inputLayoutPassword) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignIn = btnSignIn;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself; with parent null the root gets no layout
    // params from a parent.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    // Lookups run from btn_create_account to input_layout_password, and the first that returns
    // null sets the id reported, so a layout missing both input fields reports input_layout_email.
    missingId: {
      id = R.id.btn_create_account;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_forgot_password;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      ButtonWithProgress btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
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

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentAuthBinding((ScrollView) rootView, btnCreateAccount, btnForgotPassword,
          btnSignIn, inputLayoutEmail, inputLayoutPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
