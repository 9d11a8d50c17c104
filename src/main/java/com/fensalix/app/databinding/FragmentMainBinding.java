/*
 * Binds the fragment_main layout, whose eleven named children are two LinearLayouts, two
 * TextViews, two ImageViews, a BottomNavigationView, an AppCompatButton, a CoordinatorLayout, a
 * FragmentContainerView and a SwipeRefreshLayout. The inflate overloads produce the view tree and
 * defer to bind, which resolves every child by ID in a fixed order and builds one immutable
 * holder. A layout that lacks any of the eleven IDs makes bind throw instead of returning a
 * partial binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fensalix.app.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The root is itself a LinearLayout, separate from the two LinearLayout children
   * balanceContentLayout and standardBottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceContentLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final AppCompatButton btnWitdraw;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final TextView earnedTodayTv;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final FragmentContainerView navHostBottomSheetContent;

  @NonNull
  public final SwipeRefreshLayout srlWithdraw;

  @NonNull
  public final LinearLayout standardBottomSheet;

  /**
   * Several parameters share a type: two TextViews, two ImageViews and two LinearLayouts.
   * Reordering them here or in bind's call would still compile but would bind the wrong views.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceContentLayout, @NonNull TextView balanceTv,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull AppCompatButton btnWitdraw,
      @NonNull CoordinatorLayout contentLayout, @NonNull TextView earnedTodayTv,
      @NonNull ImageView ivLogout, @NonNull ImageView ivSupport,
      @NonNull FragmentContainerView navHostBottomSheetContent,
      @NonNull SwipeRefreshLayout srlWithdraw, @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.balanceContentLayout = balanceContentLayout;
    this.balanceTv = balanceTv;
    this.bottomNavigationView = bottomNavigationView;
    this.btnWitdraw = btnWitdraw;
    this.contentLayout = contentLayout;
    this.earnedTodayTv = earnedTodayTv;
    this.ivLogout = ivLogout;
    this.ivSupport = ivSupport;
    this.navHostBottomSheetContent = navHostBottomSheetContent;
    this.srlWithdraw = srlWithdraw;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the fragment_main root. When
    // attachToParent is true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Eleven lookups run in order, and the first null jumps past the return. A layout missing both
    // iv_logout and srlWithdraw therefore reports only iv_logout.
    missingId: {
      id = R.id.balance_content_layout;
      LinearLayout balanceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceContentLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btn_witdraw;
      AppCompatButton btnWitdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWitdraw == null) {
        break missingId;
      }

      id = R.id.content_layout;
      CoordinatorLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.earned_today_tv;
      TextView earnedTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (earnedTodayTv == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.nav_host_bottom_sheet_content;
      FragmentContainerView navHostBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (navHostBottomSheetContent == null) {
        break missingId;
      }

      // R.id fields mirror the layout's ID names exactly. This one and standardBottomSheet keep
      // camel case while the others are snake case, and the thrown message would show the same
      // spelling.
      id = R.id.srlWithdraw;
      SwipeRefreshLayout srlWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (srlWithdraw == null) {
        break missingId;
      }

      id = R.id.standardBottomSheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // Casting to LinearLayout ties getRoot's return type to the layout's top element; a
      // different root type throws ClassCastException.
      return new FragmentMainBinding((LinearLayout) rootView, balanceContentLayout, balanceTv,
          bottomNavigationView, btnWitdraw, contentLayout, earnedTodayTv, ivLogout, ivSupport,
          navHostBottomSheetContent, srlWithdraw, standardBottomSheet);
    }
    // getResourceName yields the package:type/name form of the failing ID for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
