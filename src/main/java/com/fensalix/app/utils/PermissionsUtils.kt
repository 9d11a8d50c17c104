/*
 * Checks the permission and battery-optimization state, with one version on Fragment and one on
 * Context. The Fragment versions find their host through requireActivity or requireContext, so
 * they throw if the fragment is not attached.
 */
package com.fensalix.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.shouldShowPermissionRationale(permission: String): Boolean {
    // True when the user has already denied this permission once and the app should explain why it
    // needs it before asking again.
    return ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
}

fun Fragment.isPermissionsGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}
fun Context.isPermissionsGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Fragment.isIgnoringBatteryOptimizations(): Boolean {
    val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
    // Checks whether the system exempts this app's own package from battery optimizations.
    return powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)
}

fun Context.isIgnoringBatteryOptimizations(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(packageName)
}
