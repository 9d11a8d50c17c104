/*
 * Links the item_withdrawal layout to code. Both inflate overloads build the view tree and end in
 * bind, which looks up the four text views under the given root and wraps them together with the
 * root. A layout that lacks any of these ids therefore fails when the binding is created, not
 * later when the view is used. The ids are checked in the order amount, comment, date, status, and
 * the error names the first one that is missing.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

/**
 * Binding for item_withdrawal. The root is a CardView holding the amount, date, comment and status
 * texts, all required.
 */
public final class ItemWithdrawalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  private ItemWithdrawalBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes have no container to produce layout params, so
    // the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent, and bind needs
    // the card. The parent is still used to build the card's layout params. Attaching is then done
    // by hand, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise ClassCastException.
      return new ItemWithdrawalBinding((CardView) rootView, tvAmount, tvComment, tvDate, tvStatus);
    }
    // getResourceName turns the numeric id of the first missing view into its resource name, so
    // the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
