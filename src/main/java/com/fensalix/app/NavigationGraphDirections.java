package com.fensalix.app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavigationGraphDirections {
  private NavigationGraphDirections() {
  }

  /**
   * Returns directions with no arguments set, so RegistrationSuccess travels as false unless set.
   */
  public static NavigationGraphDirections.ActionToLogout actionToLogout() {
    return new ActionToLogout();
  }

  public static class ActionToLogout implements NavDirections {
    /**
     * Holds only the arguments set explicitly; getArguments supplies the default for any that are
     * missing.
     */
    private final HashMap arguments = new HashMap();

    private ActionToLogout() {
    }

    @SuppressWarnings("unchecked")
    public ActionToLogout setRegistrationSuccess(boolean RegistrationSuccess) {
      this.arguments.put("RegistrationSuccess", RegistrationSuccess);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("RegistrationSuccess")) {
        boolean RegistrationSuccess = (boolean)arguments.get("RegistrationSuccess");
        __result.putBoolean("RegistrationSuccess", RegistrationSuccess);
      }
      else {
        // An unset flag is still written as false, so the destination always finds the key in its
        // Bundle.
        __result.putBoolean("RegistrationSuccess", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_logout;
    }

    @SuppressWarnings("unchecked")
    public boolean getRegistrationSuccess() {
      // An unset flag reads as false, the same default that getArguments writes.
      return arguments.containsKey("RegistrationSuccess") && (boolean)arguments.get("RegistrationSuccess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToLogout that = (ActionToLogout) object;
      if (arguments.containsKey("RegistrationSuccess") != that.arguments.containsKey("RegistrationSuccess")) {
        return false;
      }
      if (getRegistrationSuccess() != that.getRegistrationSuccess()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the flag and action id, the same fields equals compares. For example, true with
      // action id X gives 31*(31*1+1)+X = 992+X.
      result = 31 * result + (getRegistrationSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToLogout(actionId=" + getActionId() + "){"
          + "RegistrationSuccess=" + getRegistrationSuccess()
          + "}";
    }
  }
}
