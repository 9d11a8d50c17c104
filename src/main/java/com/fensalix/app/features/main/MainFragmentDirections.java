/*
 * Builds the navigation requests the main screen can issue, each one pairing an action ID with the
 * arguments that destination needs. Actions with no arguments are plain ActionOnlyNavDirections.
 * The two actions that carry data are small classes that keep their argument in a map and turn it
 * into a Bundle when the navigation component calls getArguments. The logout action comes from the
 * graph-level directions, so every screen shares one definition of it.
 */
package com.fensalix.app.features.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.NavigationGraphDirections;
import com.fensalix.app.NavigationGraphDirections.ActionToLogout;
import com.fensalix.app.R;
import com.fensalix.app.features.simcard.models.UsedSimCards;

import java.io.Serializable;
import java.util.HashMap;

public class MainFragmentDirections {
  /**
   * Private so the class is only used through its static factory methods.
   */
  private MainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMainToWithdrawalRequest() {
    // Carries no arguments, so the action ID alone describes the navigation.
    return new ActionOnlyNavDirections(R.id.action_main_to_withdrawal_request);
  }

  @NonNull
  public static ActionMainToSimCardSettings actionMainToSimCardSettings(
      @NonNull String simCardId) {
    return new ActionMainToSimCardSettings(simCardId);
  }

  @NonNull
  public static ActionMainToAddSimCard actionMainToAddSimCard(
      @NonNull UsedSimCards usedSimCards) {
    return new ActionMainToAddSimCard(usedSimCards);
  }

  @NonNull
  public static NavDirections actionMainToNoSimCardsDialog() {
    return new ActionOnlyNavDirections(R.id.action_main_to_no_sim_cards_dialog);
  }

  @NonNull
  public static ActionToLogout actionToLogout() {
    // Returns the graph-wide logout action instead of defining a separate one for this screen.
    return NavigationGraphDirections.actionToLogout();
  }

  public static class ActionMainToSimCardSettings implements NavDirections {
    /**
     * Keyed by "sim_card_id", the same key that getArguments writes into the Bundle, so the
     * receiving screen reads it under that name.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainToSimCardSettings(@NonNull String simCardId) {
      // @NonNull is only an annotation and does not stop a Java caller from passing null, so the
      // check is done at runtime.
      if (simCardId == null) {
        throw new IllegalArgumentException("Argument \"sim_card_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sim_card_id", simCardId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainToSimCardSettings setSimCardId(@NonNull String simCardId) {
      if (simCardId == null) {
        throw new IllegalArgumentException("Argument \"sim_card_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sim_card_id", simCardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so in practice this branch is always taken and the
      // Bundle always holds the ID.
      if (arguments.containsKey("sim_card_id")) {
        String simCardId = (String) arguments.get("sim_card_id");
        __result.putString("sim_card_id", simCardId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_main_to_sim_card_settings;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSimCardId() {
      return (String) arguments.get("sim_card_id");
    }

    @Override
    public boolean equals(Object object) {
      // Two actions are equal only when both hold the key, both hold equal IDs (or both null), and
      // both have the same action ID.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToSimCardSettings that = (ActionMainToSimCardSettings) object;
      if (arguments.containsKey("sim_card_id") != that.arguments.containsKey("sim_card_id")) {
        return false;
      }
      if (getSimCardId() != null ? !getSimCardId().equals(that.getSimCardId()) : that.getSimCardId() != null) {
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
      // The hash starts at 1 and mixes in the ID's hash, then the action ID, each time multiplying
      // by 31. With an ID hash h and action ID a, the result is 31 * (31 + h) + a. Equal objects
      // share both values, so they get equal hashes.
      result = 31 * result + (getSimCardId() != null ? getSimCardId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainToSimCardSettings(actionId=" + getActionId() + "){"
          + "simCardId=" + getSimCardId()
          + "}";
    }
  }

  public static class ActionMainToAddSimCard implements NavDirections {
    /**
     * Stores the argument under "used_sim_cards", which is also its Bundle key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainToAddSimCard(@NonNull UsedSimCards usedSimCards) {
      if (usedSimCards == null) {
        throw new IllegalArgumentException("Argument \"used_sim_cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("used_sim_cards", usedSimCards);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMainToAddSimCard setUsedSimCards(@NonNull UsedSimCards usedSimCards) {
      if (usedSimCards == null) {
        throw new IllegalArgumentException("Argument \"used_sim_cards\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("used_sim_cards", usedSimCards);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("used_sim_cards")) {
        UsedSimCards usedSimCards = (UsedSimCards) arguments.get("used_sim_cards");
        // Chooses the Bundle storage from the declared type. Parcelable types, and a null value,
        // go through putParcelable. Otherwise a Serializable type goes through putSerializable,
        // and any other type fails here, when the arguments are read, not when the action is
        // created.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_main_to_add_sim_card;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UsedSimCards getUsedSimCards() {
      return (UsedSimCards) arguments.get("used_sim_cards");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToAddSimCard that = (ActionMainToAddSimCard) object;
      if (arguments.containsKey("used_sim_cards") != that.arguments.containsKey("used_sim_cards")) {
        return false;
      }
      // Compares the two values with UsedSimCards.equals, so the result depends on how that class
      // defines equality.
      if (getUsedSimCards() != null ? !getUsedSimCards().equals(that.getUsedSimCards()) : that.getUsedSimCards() != null) {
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
      result = 31 * result + (getUsedSimCards() != null ? getUsedSimCards().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainToAddSimCard(actionId=" + getActionId() + "){"
          + "usedSimCards=" + getUsedSimCards()
          + "}";
    }
  }
}
