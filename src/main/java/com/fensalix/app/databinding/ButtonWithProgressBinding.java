/*
 * Binds button_with_progress, a FrameLayout root holding an AppCompatButton and a ProgressBar.
 * inflate builds the view tree, adds it to parent only on request, then passes it to bind. bind
 * finds the button first and the progress bar second, and returns the binding only when both
 * exist; otherwise it throws with the absent view's resource name.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

public final class ButtonWithProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonView;

  @NonNull
  public final ProgressBar progressBar;

  private ButtonWithProgressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater take the root's layout params from
    // parent without adding it; adding is left to the check below.
    View root = inflater.inflate(R.layout.button_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWithProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.button_view;
      AppCompatButton buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // Checked only after the button is found, so a root missing both views reports button_view.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ButtonWithProgressBinding((FrameLayout) rootView, buttonView, progressBar);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
