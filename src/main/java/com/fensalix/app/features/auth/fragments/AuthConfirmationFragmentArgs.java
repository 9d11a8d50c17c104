/*
 * Reads and writes the navigation arguments of the confirmation screen. fromBundle checks the
 * incoming Bundle and copies the phone number into a private map. getPhoneNumber reads the value
 * back, and toBundle writes it out under the same key, so fromBundle(args.toBundle()) equals args.
 * equals and hashCode depend only on that one value.
 */
package com.fensalix.app.features.auth.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the arguments the phone confirmation screen receives: the required
 * "phone_number" the code was sent to.
 */
public class AuthConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. An instance made by fromBundle always holds phone_number as a
   * non-null String.
   */
  private final HashMap arguments = new HashMap();

  private AuthConfirmationFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AuthConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthConfirmationFragmentArgs __result = new AuthConfirmationFragmentArgs();
    // Set before the first read so that values the Bundle unparcels on access are loaded with this
    // app's class loader.
    bundle.setClassLoader(AuthConfirmationFragmentArgs.class.getClassLoader());
    // The argument has no default, so a missing key and a null value both throw.
    if (bundle.containsKey("phone_number")) {
      String phoneNumber;
      phoneNumber = bundle.getString("phone_number");
      if (phoneNumber == null) {
        throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("phone_number", phoneNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPhoneNumber() {
    // The cast is unchecked because the map is raw. Only fromBundle writes to it, and it stores a
    // String.
    return (String) arguments.get("phone_number");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("phone_number")) {
      String phoneNumber = (String) arguments.get("phone_number");
      __result.putString("phone_number", phoneNumber);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AuthConfirmationFragmentArgs that = (AuthConfirmationFragmentArgs) object;
    // Key presence is compared before the values, so an instance with the key never equals one
    // without it.
    if (arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
      return false;
    }
    if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the phone number's hash: a string whose hash is 5 gives 31 * 1 + 5
    // = 36.
    result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "AuthConfirmationFragmentArgs{"
        + "phoneNumber=" + getPhoneNumber()
        + "}";
  }
}
