/*
 * Callback contract that reports whether a permission request ended fully granted or with at least
 * one denial.
 */
package com.fensalix.app.utils

interface AppPermissionsListener {

    fun onAllPermissionsGranted()

    fun onAnyPermissionDenied()
}
