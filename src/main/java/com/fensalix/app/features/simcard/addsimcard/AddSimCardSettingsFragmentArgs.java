/*
 * Holds the one required argument, "used_sim_cards", for the add-SIM-card settings screen, and
 * moves it between a Bundle, a SavedStateHandle and a typed getter. fromBundle and
 * fromSavedStateHandle read the value and throw if it is missing or null. toBundle and
 * toSavedStateHandle write it back as either Parcelable or Serializable. The Builder starts from
 * an existing instance or from a value, and build copies its map, so later builder edits do not
 * change args that were already built.
 */
package com.fensalix.app.features.simcard.addsimcard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fensalix.app.features.simcard.models.UsedSimCards;

import java.io.Serializable;
import java.util.HashMap;

public class AddSimCardSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle and fromSavedStateHandle, which fill the map themselves after validating
   * the input.
   */
  private AddSimCardSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddSimCardSettingsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so the Builder can keep changing its map
    // without affecting this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddSimCardSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddSimCardSettingsFragmentArgs __result = new AddSimCardSettingsFragmentArgs();
    // A Bundle needs the app's class loader to unparcel an app-defined class such as UsedSimCards;
    // without it the read can fail to find the class.
    bundle.setClassLoader(AddSimCardSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("used_sim_cards")) {
      // Checks the type before reading, so an unsupported type fails with a clear
      // UnsupportedOperationException rather than a cast error.
      if (!Parcelable.class.isAssignableFrom(UsedSimCards.class) && !Serializable.class.isAssignableFrom(UsedSimCards.class)) {
        throw new UnsupportedOperationException(UsedSimCards.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      UsedSimCards usedSimCards = (UsedSimCards) bundle.get("used_sim_cards");
      if (usedSimCards == null) {
        throw new IllegalArgumentException("Argument \"used_sim_cards\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("used_sim_cards", usedSimCards);
    } else {
      // The argument has no default value, so a missing key is an error, not an empty set of args.
      throw new IllegalArgumentException("Required argument \"used_sim_cards\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddSimCardSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddSimCardSettingsFragmentArgs __result = new AddSimCardSettingsFragmentArgs();
    // Applies the same missing-key and null rules as fromBundle, but without the class-loader
    // step.
    if (savedStateHandle.contains("used_sim_cards")) {
      UsedSimCards usedSimCards = (UsedSimCards) savedStateHandle.get("used_sim_cards");
      if (usedSimCards == null) {
        throw new IllegalArgumentException("Argument \"used_sim_cards\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("used_sim_cards", usedSimCards);
    } else {
      throw new IllegalArgumentException("Required argument \"used_sim_cards\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public UsedSimCards getUsedSimCards() {
    return (UsedSimCards) arguments.get("used_sim_cards");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("used_sim_cards")) {
      UsedSimCards usedSimCards = (UsedSimCards) arguments.get("used_sim_cards");
      // Uses the same storage choice as the navigation action: Parcelable or null goes to
      // putParcelable, otherwise Serializable, otherwise an exception.
      if (Parcelable.class.isAssignableFrom(UsedSimCards.class) || usedSimCards == null) {
        __result.putParcelable("used_sim_cards", Parcelable.class.cast(usedSimCards));
      } else if (Serializable.class.isAssignableFrom(UsedSimCards.class)) {
        __result.putSerializable("used_sim_cards", Serializable.class.cast(usedSimCards));
      } else {
        throw new UnsupportedOperationException(UsedSimCards.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("used_sim_cards")) {
      UsedSimCards usedSimCards = (UsedSimCards) arguments.get("used_sim_cards");
      if (Parcelable.class.isAssignableFrom(UsedSimCards.class) || usedSimCards == null) {
        __result.set("used_sim_cards", Parcelable.class.cast(usedSimCards));
      } else if (Serializable.class.isAssignableFrom(UsedSimCards.class)) {
        __result.set("used_sim_cards", Serializable.class.cast(usedSimCards));
      } else {
        throw new UnsupportedOperationException(UsedSimCards.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddSimCardSettingsFragmentArgs that = (AddSimCardSettingsFragmentArgs) object;
    // Unlike the navigation action's equals, there is no action ID here; only the argument is
    // compared.
    if (arguments.containsKey("used_sim_cards") != that.arguments.containsKey("used_sim_cards")) {
      return false;
    }
    if (getUsedSimCards() != null ? !getUsedSimCards().equals(that.getUsedSimCards()) : that.getUsedSimCards() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a value whose hash is h the result is 31 + h; with a null value it is 31.
    result = 31 * result + (getUsedSimCards() != null ? getUsedSimCards().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddSimCardSettingsFragmentArgs{"
        + "usedSimCards=" + getUsedSimCards()
        + "}";
  }

  /**
   * Creates or edits args before passing them on. One constructor requires the value up front, so
   * a Builder never lacks the required argument.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AddSimCardSettingsFragmentArgs original) {
      // Copies the original's map, so edits made through this builder leave the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UsedSimCards usedSimCards) {
      if (usedSimCards == null) {
        throw new IllegalArgumentException("Argument \"used_sim_cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("used_sim_cards", usedSimCards);
    }

    @NonNull
    public AddSimCardSettingsFragmentArgs build() {
      // The constructor copies this map again, so setting a new value afterwards does not change
      // the result returned here.
      AddSimCardSettingsFragmentArgs result = new AddSimCardSettingsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUsedSimCards(@NonNull UsedSimCards usedSimCards) {
      if (usedSimCards == null) {
        throw new IllegalArgumentException("Argument \"used_sim_cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("used_sim_cards", usedSimCards);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UsedSimCards getUsedSimCards() {
      return (UsedSimCards) arguments.get("used_sim_cards");
    }
  }
}
