/*
 * Builds the one navigation action that leaves the referral screen, to the main screen. It takes
 * no arguments, so it is only an action id.
 */
package com.fensalix.app.features.auth.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.R;

/**
 * Static factories for the actions that leave the referral code screen.
 */
public class AuthReferralFragmentDirections {
  private AuthReferralFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthReferralToMain() {
    return new ActionOnlyNavDirections(R.id.action_auth_referral_to_main);
  }
}
