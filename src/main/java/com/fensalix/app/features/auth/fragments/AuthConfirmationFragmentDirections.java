/*
 * Builds the navigation actions that leave the confirmation screen. Neither carries arguments, so
 * each is only an action id wrapped in ActionOnlyNavDirections. Choosing between the new-user and
 * returning-user path is up to the caller.
 */
package com.fensalix.app.features.auth.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.R;

/**
 * Static factories for the actions that leave the phone confirmation screen: a new user goes on to
 * the referral screen, anyone else to the main screen.
 */
public class AuthConfirmationFragmentDirections {
  private AuthConfirmationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthConfirmationToMain() {
    return new ActionOnlyNavDirections(R.id.action_auth_confirmation_to_main);
  }

  @NonNull
  public static NavDirections actionAuthConfirmationToAuthReferral() {
    return new ActionOnlyNavDirections(R.id.action_auth_confirmation_to_auth_referral);
  }
}
