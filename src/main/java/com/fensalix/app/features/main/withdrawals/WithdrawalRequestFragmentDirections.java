/*
 * Offers a single navigation action from this screen: logout, taken from the graph-level
 * directions so its definition is shared.
 */
package com.fensalix.app.features.main.withdrawals;

import androidx.annotation.NonNull;

import com.fensalix.app.NavigationGraphDirections;
import com.fensalix.app.NavigationGraphDirections.ActionToLogout;

public class WithdrawalRequestFragmentDirections {
  private WithdrawalRequestFragmentDirections() {
  }

  @NonNull
  public static ActionToLogout actionToLogout() {
    return NavigationGraphDirections.actionToLogout();
  }
}
