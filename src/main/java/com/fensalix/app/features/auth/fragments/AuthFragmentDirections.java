/*
 * Builds the navigation actions that leave the sign-in screen. The main and registration actions
 * carry no arguments. The confirmation action carries the phone number: its class checks the
 * number for null and stores it under phone_number. It writes the number to a new Bundle whenever
 * the navigation component asks for arguments, and AuthConfirmationFragmentArgs reads it back from
 * that Bundle by the same key.
 */
package com.fensalix.app.features.auth.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.R;

import java.util.HashMap;

/**
 * Static factories for the actions that leave the sign-in screen.
 */
public class AuthFragmentDirections {
  private AuthFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthToMain() {
    return new ActionOnlyNavDirections(R.id.action_auth_to_main);
  }

  @NonNull
  public static NavDirections actionAuthToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_auth_to_registerFragment);
  }

  @NonNull
  public static ActionAuthToAuthConfirmation actionAuthToAuthConfirmation(
      @NonNull String phoneNumber) {
    return new ActionAuthToAuthConfirmation(phoneNumber);
  }

  /**
   * Carries the required "phone_number" string that the confirmation screen reads back by that
   * key.
   */
  public static class ActionAuthToAuthConfirmation implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts phone_number into it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAuthToAuthConfirmation(@NonNull String phoneNumber) {
      // The annotation does not stop a Java caller from passing null, so null is rejected here
      // with IllegalArgumentException before it is stored.
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone_number", phoneNumber);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to a returned Bundle never reach this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone_number")) {
        String phoneNumber = (String) arguments.get("phone_number");
        __result.putString("phone_number", phoneNumber);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_auth_to_auth_confirmation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
      return (String) arguments.get("phone_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthToAuthConfirmation that = (ActionAuthToAuthConfirmation) object;
      if (arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
        return false;
      }
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      // The action id is part of equality, so two actions with the same phone number but different
      // ids are unequal. Here the id is fixed, so in practice only the phone number decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      // With phone hash h the result is 31 * (31 + h) + actionId. For example, h = 0 gives 961
      // plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAuthToAuthConfirmation(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + "}";
    }
  }
}
