/*
 * Collects the five children of the fragment_referral_content layout: an ImageView, a CardView and
 * three TextViews under a LinearLayout root. inflate builds the tree and calls bind. bind finds
 * each child by ID and returns a holder whose public final fields give direct access, or throws
 * naming the first child it cannot find.
 */
package com.fensalix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalix.app.R;

public final class FragmentReferralContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final TextView invitedUsersTv;

  /**
   * referralCodeCv and referralCodeTv are looked up separately from the root, so each must be
   * findable under it wherever it is nested.
   */
  @NonNull
  public final CardView referralCodeCv;

  @NonNull
  public final TextView referralCodeTv;

  @NonNull
  public final TextView referralInfoTv;

  /**
   * Private; bind is the sole caller, so every field is set from a successful lookup.
   */
  private FragmentReferralContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCopy, @NonNull TextView invitedUsersTv,
      @NonNull CardView referralCodeCv, @NonNull TextView referralCodeTv,
      @NonNull TextView referralInfoTv) {
    this.rootView = rootView;
    this.imageCopy = imageCopy;
    this.invitedUsersTv = invitedUsersTv;
    this.referralCodeCv = referralCodeCv;
    this.referralCodeTv = referralCodeTv;
    this.referralInfoTv = referralInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_content, parent, false);
    // This runs after inflating with attachToRoot false, so the view passed to bind is the layout
    // root. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.image_copy;
      ImageView imageCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageCopy == null) {
        break missingId;
      }

      id = R.id.invited_users_tv;
      TextView invitedUsersTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedUsersTv == null) {
        break missingId;
      }

      id = R.id.referral_code_cv;
      CardView referralCodeCv = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeCv == null) {
        break missingId;
      }

      id = R.id.referral_code_tv;
      TextView referralCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeTv == null) {
        break missingId;
      }

      id = R.id.referral_info_tv;
      TextView referralInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (referralInfoTv == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the cast fails if the layout's top element is
      // not a LinearLayout.
      return new FragmentReferralContentBinding((LinearLayout) rootView, imageCopy, invitedUsersTv,
          referralCodeCv, referralCodeTv, referralInfoTv);
    }
    // With image_copy and invited_users_tv present but referral_code_cv missing, id is
    // R.id.referral_code_cv here. referral_code_tv and referral_info_tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
