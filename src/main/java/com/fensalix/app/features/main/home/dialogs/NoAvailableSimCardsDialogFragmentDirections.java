/*
 * Offers a single navigation action from this dialog: logout, taken from the graph-level
 * directions so its definition is shared.
 */
package com.fensalix.app.features.main.home.dialogs;

import androidx.annotation.NonNull;

import com.fensalix.app.NavigationGraphDirections;
import com.fensalix.app.NavigationGraphDirections.ActionToLogout;

public class NoAvailableSimCardsDialogFragmentDirections {
  private NoAvailableSimCardsDialogFragmentDirections() {
  }

  @NonNull
  public static ActionToLogout actionToLogout() {
    return NavigationGraphDirections.actionToLogout();
  }
}
