/*
 * Binds the item_destination layout, whose CardView root holds edit and delete icons and header
 * and hint texts. bind looks up the four children by id and throws with the first absent one; the
 * root itself needs no lookup. The field inputLayoutConfirmationCode is not a separate view but
 * the root card again.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

public final class ItemDestinationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView, so changes made through it and through getRoot() act on
   * one object.
   */
  @NonNull
  public final CardView inputLayoutConfirmationCode;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  private ItemDestinationBinding(@NonNull CardView rootView,
      @NonNull CardView inputLayoutConfirmationCode, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull TextView tvHeader, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.inputLayoutConfirmationCode = inputLayoutConfirmationCode;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Taken from the root with no id lookup, so this step never breaks out; a root that is not a
      // CardView throws ClassCastException here, before any child is checked.
      CardView inputLayoutConfirmationCode = (CardView) rootView;

      // Delete is checked before edit, header and hint, and that order decides which id the error
      // names when several are absent.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ItemDestinationBinding((CardView) rootView, inputLayoutConfirmationCode, ivDelete,
          ivEdit, tvHeader, tvHint);
    }
    // Only the four child ids can reach this line, since the root assignment above has no break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
