/*
 * Builds the navigation actions available from the SIM card settings screen. The two dialog
 * actions are argument-free ActionOnlyNavDirections that wrap a generated action ID, so navigating
 * with them passes an empty bundle. Logout delegates to the graph-wide action in
 * NavigationGraphDirections.
 */
package com.fensalix.app.features.simcard.simcardsettings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.NavigationGraphDirections;
import com.fensalix.app.R;

public class SimCardSettingsFragmentDirections {
  private SimCardSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSimCardSettingsToDialogDeleteSimCard() {
    return new ActionOnlyNavDirections(R.id.action_sim_card_settings_to_dialog_delete_sim_card);
  }

  @NonNull
  public static NavDirections actionSimCardSettingsToDialogSelectOperators() {
    return new ActionOnlyNavDirections(R.id.action_sim_card_settings_to_dialog_select_operators);
  }

  public static NavigationGraphDirections.ActionToLogout actionToLogout() {
    return NavigationGraphDirections.actionToLogout();
  }
}
