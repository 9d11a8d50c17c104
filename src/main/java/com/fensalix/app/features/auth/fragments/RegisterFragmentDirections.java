/*
 * Builds the one navigation action that leaves the registration screen, to the main screen. It
 * takes no arguments, so it is only an action id.
 */
package com.fensalix.app.features.auth.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.R;

/**
 * Static factories for the actions that leave the registration screen.
 */
public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToMain() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_main);
  }
}
