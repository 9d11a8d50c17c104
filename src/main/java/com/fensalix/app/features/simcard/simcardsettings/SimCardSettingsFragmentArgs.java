/*
 * Carries the single required navigation argument, sim_card_id, for the SIM card settings screen
 * in one untyped HashMap. Values enter through fromBundle, fromSavedStateHandle or the String
 * Builder constructor, and each of these rejects a missing or null ID with
 * IllegalArgumentException. toBundle and toSavedStateHandle write the same key back out, so a
 * round trip through either container gives an equal object. Both the private map constructor and
 * the Builder copy a map rather than sharing it, so later Builder edits never alter args that were
 * already built.
 */
package com.fensalix.app.features.simcard.simcardsettings;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SimCardSettingsFragmentArgs implements NavArgs {
  /**
   * Only the "sim_card_id" key is ever stored, always with a String value, and every public
   * factory either fills it or throws.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SimCardSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SimCardSettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SimCardSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SimCardSettingsFragmentArgs __result = new SimCardSettingsFragmentArgs();
    // The class loader is set before any read so that unparceling the bundle resolves this app's
    // classes.
    bundle.setClassLoader(SimCardSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sim_card_id")) {
      String simCardId;
      simCardId = bundle.getString("sim_card_id");
      // A key that is present but mapped to null is rejected here with its own message. The else
      // branch below covers a key that is absent.
      if (simCardId == null) {
        throw new IllegalArgumentException("Argument \"sim_card_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sim_card_id", simCardId);
    } else {
      throw new IllegalArgumentException("Required argument \"sim_card_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  public static SimCardSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SimCardSettingsFragmentArgs __result = new SimCardSettingsFragmentArgs();
    if (savedStateHandle.contains("sim_card_id")) {
      String simCardId;
      // The generic get is assigned to a String, so a stored value of another type fails here with
      // ClassCastException before the null check runs.
      simCardId = savedStateHandle.get("sim_card_id");
      if (simCardId == null) {
        throw new IllegalArgumentException("Argument \"sim_card_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sim_card_id", simCardId);
    } else {
      throw new IllegalArgumentException("Required argument \"sim_card_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSimCardId() {
    // The result is non-null for every instance from the factories or the String Builder
    // constructor, because they throw before storing null.
    return (String) arguments.get("sim_card_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard only matters for an empty map, and factory-built instances never have one.
    if (arguments.containsKey("sim_card_id")) {
      String simCardId = (String) arguments.get("sim_card_id");
      __result.putString("sim_card_id", simCardId);
    }
    return __result;
  }

  @RequiresApi(
      api = Build.VERSION_CODES.LOLLIPOP
  )
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sim_card_id")) {
      String simCardId = (String) arguments.get("sim_card_id");
      __result.set("sim_card_id", simCardId);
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
    SimCardSettingsFragmentArgs that = (SimCardSettingsFragmentArgs) object;
    // Key presence is compared first, and then the values are compared null-safely. For example,
    // two args both holding "abc" are equal, while "abc" and "abd" are not.
    if (arguments.containsKey("sim_card_id") != that.arguments.containsKey("sim_card_id")) {
      return false;
    }
    if (getSimCardId() != null ? !getSimCardId().equals(that.getSimCardId()) : that.getSimCardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // The hash stays consistent with equals. A null ID hashes to 31*1+0 = 31, and otherwise the
    // result is 31 plus the ID's own hashCode.
    result = 31 * result + (getSimCardId() != null ? getSimCardId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SimCardSettingsFragmentArgs{"
        + "simCardId=" + getSimCardId()
        + "}";
  }

  /**
   * The Builder keeps its own copy of the map, so one builder can produce several independent args
   * objects.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SimCardSettingsFragmentArgs original) {
      // The map is copied so that setter calls on this builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String simCardId) {
      if (simCardId == null) {
        throw new IllegalArgumentException("Argument \"sim_card_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sim_card_id", simCardId);
    }

    @NonNull
    public SimCardSettingsFragmentArgs build() {
      // The private constructor copies the map via putAll, so the built args do not see later
      // setSimCardId calls.
      SimCardSettingsFragmentArgs result = new SimCardSettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSimCardId(@NonNull String simCardId) {
      if (simCardId == null) {
        throw new IllegalArgumentException("Argument \"sim_card_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sim_card_id", simCardId);
      // It returns this so that setter calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSimCardId() {
      return (String) arguments.get("sim_card_id");
    }
  }
}
