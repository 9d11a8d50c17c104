/*
 * Exposes the graph-wide logout action for the simple common dialog by delegating to
 * NavigationGraphDirections, with no instances allowed.
 */
package com.fensalix.app.features.simcard.dialogs.simple;

import com.fensalix.app.NavigationGraphDirections;

public class SimpleCommonDialogFragmentDirections {
  private SimpleCommonDialogFragmentDirections() {
  }

  public static NavigationGraphDirections.ActionToLogout actionToLogout() {
    return NavigationGraphDirections.actionToLogout();
  }
}
