/*
 * Binds the fragment_withdrawl_request layout, whose LinearLayout root holds a ButtonWithProgress
 * send button, a close image and two VikingTextInputLayout fields for email and sum. inflate
 * creates the tree and hands it to bind. bind resolves the four children in order and either
 * returns a binding with every field set or throws with the first absent id.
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
import com.fensalix.app.views.VikingTextInputLayout;

public final class FragmentWithdrawlRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithProgress buttonSendRequest;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final VikingTextInputLayout inputLayoutEmail;

  @NonNull
  public final VikingTextInputLayout inputLayoutSum;

  private FragmentWithdrawlRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithProgress buttonSendRequest, @NonNull ImageView imageViewClose,
      @NonNull VikingTextInputLayout inputLayoutEmail,
      @NonNull VikingTextInputLayout inputLayoutSum) {
    this.rootView = rootView;
    this.buttonSendRequest = buttonSendRequest;
    this.imageViewClose = imageViewClose;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutSum = inputLayoutSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawlRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawlRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so that the return value stays the inflated root, while
    // the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_withdrawl_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawlRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.button_send_request;
      // The lookup's result is cast to ButtonWithProgress at this assignment, so a view with this
      // id but another class throws ClassCastException instead of reaching the null check.
      ButtonWithProgress buttonSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRequest == null) {
        break missingId;
      }

      id = R.id.image_view_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      VikingTextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_sum;
      VikingTextInputLayout inputLayoutSum = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSum == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentWithdrawlRequestBinding((LinearLayout) rootView, buttonSendRequest,
          imageViewClose, inputLayoutEmail, inputLayoutSum);
    }
    // id still holds the lookup that broke out, so if only the sum field is absent it is
    // R.id.input_layout_sum and the message ends in id/input_layout_sum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
