/*
 * Provides the two navigation actions from the add-SIM-card settings screen: an argument-less
 * action to the operator-selection dialog, identified only by its action ID, and the shared
 * graph-level logout action.
 */
package com.fensalix.app.features.simcard.addsimcard;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fensalix.app.NavigationGraphDirections;
import com.fensalix.app.NavigationGraphDirections.ActionToLogout;
import com.fensalix.app.R;

public class AddSimCardSettingsFragmentDirections {
  private AddSimCardSettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddSimCardToDialogSelectOperators() {
    return new ActionOnlyNavDirections(R.id.action_add_sim_card__to_dialog_select_operators);
  }

  @NonNull
  public static ActionToLogout actionToLogout() {
    return NavigationGraphDirections.actionToLogout();
  }
}
