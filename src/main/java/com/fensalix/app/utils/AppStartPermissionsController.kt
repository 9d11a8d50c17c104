/*
 * Drives a one-at-a-time permission flow for a fragment: notifications (API 33+), then SEND_SMS
 * with READ_PHONE_STATE, then exemption from battery optimization, each launched through an
 * activity-result launcher registered at construction. Every launcher callback, or a step that is
 * already granted, calls requestNextPermission() again, and three requested flags record how far
 * the chain has got. At the end finish() either reports success to AppPermissionsListener and may
 * offer a manufacturer autostart screen once, or lists what is missing in a dialog that closes,
 * retries or opens app settings. requestingAll separates this chain from a lone notification
 * request, whose denial shows its own dialogs instead.
 */
package com.fensalix.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.provider.Telephony
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fensalix.app.R
import com.fensalix.app.features.simcard.dialogs.simple.SimpleCommonDialogFragment
import com.fensalix.app.features.simcard.dialogs.simple.SimpleDialogConfig
import com.fensalix.app.features.simcard.dialogs.simple.SimpleDialogListener
import com.fensalix.domain.usecases.messages.IsAppAutoStartRequestedUseCase
import com.fensalix.domain.usecases.messages.SetAppAutoStartRequestedUseCase

/**
 * Must be constructed while the fragment is attached, since requireActivity() runs at once, and
 * early enough in its lifecycle for registerForActivityResult, since the three launchers register
 * as properties during construction.
 */
class AppStartPermissionsController(
    private val fragment: Fragment,
    private val isAppAutoStartRequestedUseCase: IsAppAutoStartRequestedUseCase,
    private val setAppAutoStartRequestedUseCase: SetAppAutoStartRequestedUseCase,
    private val appPermissionsListener: AppPermissionsListener,
) {

    /**
     * Pairs a lowercase Build.MANUFACTURER value with the explicit component of that maker's
     * autostart screen; requestAppAutostart() and shouldRequestAppAutostart() both match on mName.
     */
    private enum class ManufacturerSettings(
        val mName: String, val securityComponentName: ComponentName,
    ) {
        Xiaomi(
            mName = "xiaomi", securityComponentName = ComponentName(
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        ),
        Oppo(
            mName = "oppo", securityComponentName = ComponentName(
                "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity"
            )
        ),
        Vivo(
            mName = "vivo", securityComponentName = ComponentName(
                "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
            )
        ),
        Oneplus(
            mName = "oneplus", securityComponentName = ComponentName(
                "com.oneplus.security",
                "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"
            )
        ),
        Honor(
            mName = "honor", securityComponentName = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity"
            )
        ),
        Letv(
            mName = "letv", securityComponentName = ComponentName(
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
        )
    }

    /**
     * Resolved on first use, unlike activity below, so the fragment only needs to be attached when
     * a dialog or intent is built.
     */
    private val context: Context by lazy { fragment.requireContext() }

    internal val activity: FragmentActivity = fragment.requireActivity()

    /**
     * Set when requestNextPermission() passes the telephony step, whether or not a request was
     * launched; finish() clears all three flags on failure so a retry walks every step again.
     */
    private var isTelephonyRequested = false

    /**
     * Same for the notification step, which comes first and on API levels below 33 is passed
     * without any request.
     */
    private var isPostNotificationRequested = false

    /**
     * Same for the battery step, the last one before finish().
     */
    private var isOptimizationRequested = false

    /**
     * True while the chain started by requestAllPermissions() runs; it routes the notification
     * result back into requestNextPermission() instead of to the notification dialogs. Only
     * requestSendNotificationsPermission() sets it back to false.
     */
    private var requestingAll = false

    /**
     * True when SEND_SMS came back denied and shouldShowPermissionRationale answered false;
     * createFinishPermissionsDialog() reads it to offer app settings instead of a retry. A later
     * denial with a rationale sets it back to false.
     */
    private var wasSendSmsDenied = false

    /**
     * Same rule for READ_PHONE_STATE.
     */
    private var wasReadPhoneStateDenied = false

    /**
     * Same rule for POST_NOTIFICATIONS, but set only inside the requestAllPermissions() chain on
     * API 33+.
     */
    private var wasPostNotificationDenied = false

    /**
     * Offered from finish() on listed manufacturers; both buttons store the requested mark, so
     * isAppAutoStartRequestedUseCase() then keeps it from showing again.
     */
    private val requestAppAutostartDialog by lazy {
        SimpleCommonDialogFragment(
            config = SimpleDialogConfig(
                title = context.getString(R.string.permission_required),
                description = context.getString(R.string.to_continue_earning_autostart),
                positiveButtonText = context.getString(R.string.open_settings),
                negativeButtonText = context.getString(R.string.skip)
            ),
            listener = object : SimpleDialogListener {
                override fun onPositiveClicked() {
                    // Stored before the settings screen opens, so the mark is kept even when no
                    // matching activity is found.
                    setAppAutoStartRequestedUseCase()
                    requestAppAutostart()
                }

                override fun onNegativeClicked() {
                    setAppAutoStartRequestedUseCase()
                }
            }
        )
    }

    /**
     * Shown after a lone notification request is denied while a rationale may still be given; the
     * positive button closes the activity and the negative one asks again.
     */
    private val requestPostNotificationDialog by lazy {
        SimpleCommonDialogFragment(
            config = SimpleDialogConfig(
                title = activity.getString(R.string.permission_required),
                description = activity.getString(R.string.app_requires_send_notification),
                positiveButtonText = activity.getString(R.string.close_app),
                negativeButtonText = activity.getString(R.string.permit)
            ),
            listener = object : SimpleDialogListener {
                override fun onPositiveClicked() {
                    activity.finish()
                }

                override fun onCancel() {
                    activity.finish()
                }

                override fun onNegativeClicked() {
                    // requestingAll is still false here, so another denial comes back to one of
                    // the two notification dialogs.
                    requestSendNotificationsPermissionInternal()
                }
            }
        )
    }

    /**
     * Used instead when the rationale answer is false after a denial, so asking again in-app is
     * not offered; the negative button opens the app's system settings.
     */
    private val requestPostNotificationsViaSettingsDialog by lazy {
        SimpleCommonDialogFragment(
            config = SimpleDialogConfig(
                title = context.getString(R.string.permission_required),
                description = context.getString(R.string.app_requires_send_notification),
                positiveButtonText = context.getString(R.string.close_app),
                negativeButtonText = context.getString(R.string.open_settings)
            ),
            listener = object : SimpleDialogListener {
                override fun onPositiveClicked() {
                    activity.finish()
                }

                override fun onNegativeClicked() {
                    // No result is awaited here, so returning from settings does not re-run any
                    // check in this class.
                    openSettings()
                }

                override fun onCancel() {
                    activity.finish()
                }
            }
        )
    }

    /**
     * Handles one POST_NOTIFICATIONS result in two modes: outside the chain a denial picks a
     * dialog, inside the chain it records a permanent denial and moves on, granted or not.
     */
    private val permissionsShowNotificationsResultLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(
            RequestPermission()
        ) { isGranted ->
            if (!isGranted && !requestingAll && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val shouldShow = fragment.shouldShowPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                // Example: denied with rationale false leads to the settings dialog; denied with
                // rationale true leads to the dialog that can ask again.
                if (!shouldShow) {
                    requestPostNotificationsViaSettingsDialog.show(
                        fragment.parentFragmentManager,
                        TAG_POST_NOTIF_VIA_SETTINGS_DIALOG
                    )
                } else {
                    requestPostNotificationDialog.show(
                        fragment.parentFragmentManager,
                        TAG_POST_NOTIF_DIALOG
                    )
                }
            }
            // Inside the chain the next step runs even on denial; missing permissions are gathered
            // later by finish().
            if (requestingAll) {
                if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    wasPostNotificationDenied = !fragment.shouldShowPermissionRationale(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
                requestNextPermission()
            }
        }

    private fun requestSendNotificationsPermissionInternal() {
        // Below API 33 nothing is launched and no callback follows; requestNextPermission()
        // handles that case by recursing itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsShowNotificationsResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Requests both telephony permissions in one system prompt; the result map holds one Boolean
     * per permission name.
     */
    private val telephonyPermissionsResultLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(
            RequestMultiplePermissions()
        ) {
            // The == false test skips names missing from the map, which keep their earlier denial
            // flag.
            if (it[Manifest.permission.SEND_SMS] == false) {
                wasSendSmsDenied = !fragment.shouldShowPermissionRationale(
                    Manifest.permission.SEND_SMS
                )
            }
            if (it[Manifest.permission.READ_PHONE_STATE] == false) {
                wasReadPhoneStateDenied = !fragment.shouldShowPermissionRationale(
                    Manifest.permission.READ_PHONE_STATE
                )
            }
            // Runs whatever was granted, so the chain always reaches the battery step after this
            // prompt.
            requestNextPermission()
        }

    /**
     * The settings screen's result code is ignored; finish() checks the real state again.
     */
    private val batteryOptimizationPermissionsLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            StartActivityForResult()
        ) {
            requestNextPermission()
        }

    /**
     * Public entry to the chain. If everything, the autostart mark included, is already in place,
     * the listener is told at once and no request or dialog runs.
     */
    fun requestAllPermissions() {
        if (checkAllPermissionsGranted()) {
            appPermissionsListener.onAllPermissionsGranted()
            return
        }
        // Set before the first step so the notification callback treats its result as part of the
        // chain.
        requestingAll = true
        try {
            requestNextPermission()
        } catch (e: Exception) {
            // skip
        }
    }

    /**
     * Single notification request outside the chain, so a denial shows the notification dialogs
     * rather than moving on to other steps.
     */
    fun requestSendNotificationsPermission() {
        requestingAll = false
        requestSendNotificationsPermissionInternal()
    }

    /**
     * Step machine over notifications, then SMS/phone state, then battery optimization. Each flag
     * is set before its request, so the launcher callback's requestNextPermission() moves on to the
     * next step. A step that is already granted recurses at once. When all three flags are set,
     * finish() runs.
     */
    private fun requestNextPermission() {
        // Example on API 32 with SMS and phone state granted but no battery exemption: this step
        // sets its flag and recurses, the telephony step sets its flag and recurses, the battery
        // step launches settings, and that callback lands in finish().
        if (!isPostNotificationRequested) {
            isPostNotificationRequested = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!isPostNotificationsGranted()) {
                    requestSendNotificationsPermissionInternal()
                } else {
                    requestNextPermission()
                }
            } else {
                requestNextPermission()
            }
        } else if (!isTelephonyRequested) {
            isTelephonyRequested = true
            if (!isTelephonyPermissionsGranted()) {
                requestTelephonyPermissions()
            } else {
                requestNextPermission()
            }
        } else if (!isOptimizationRequested) {
            isOptimizationRequested = true
            if (!fragment.isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimization()
            } else {
                requestNextPermission()
            }
        } else {
            finish()
        }
    }

    private fun finish() {
        // From API 33 notifications count too, as they do in checkAllPermissionsGranted().
        if (isTelephonyPermissionsGranted() && fragment.isIgnoringBatteryOptimizations() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isPostNotificationsGranted())
        ) {
            appPermissionsListener.onAllPermissionsGranted()
            // Checked after the listener call; shouldRequestAppAutostart() also stores the mark
            // for unlisted manufacturers, so the dialog appears only on the six listed ones and
            // only until one of its buttons is pressed.
            if (!isAppAutoStartRequestedUseCase() && shouldRequestAppAutostart()) {
                requestAppAutostartDialog.show(
                    fragment.parentFragmentManager,
                    TAG_DIALOG_REQUEST_AUTOSTART
                )
            }
        } else {
            // One sentence per missing item, in the same order as the chain. Example: with only
            // SEND_SMS missing the text is just the earning string and a trailing newline.
            val description = StringBuilder()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!isPostNotificationsGranted()) {
                    description.append(context.getString(R.string.app_requires_send_notification))
                    description.append("\n")
                }
            }
            if (!fragment.isPermissionsGranted(Manifest.permission.READ_PHONE_STATE)) {
                description.append(context.getString(R.string.to_be_able_to_add_sim_cards_))
                description.append("\n")
            }
            if (!fragment.isPermissionsGranted(Manifest.permission.SEND_SMS)) {
                description.append(context.getString(R.string.to_the_earning_process_))
                description.append("\n")
            }
            if (!fragment.isIgnoringBatteryOptimizations()) {
                description.append(context.getString(R.string.to_continue_earning_run_in_back))
            }
            createFinishPermissionsDialog(description.toString())
                .show(fragment.parentFragmentManager, TAG_DIALOG_FINISH)

            // Cleared after a failure so a retry from the finish dialog walks all three steps
            // again; after success they stay set.
            isPostNotificationRequested = false
            isTelephonyRequested = false
            isOptimizationRequested = false
        }
    }

    @SuppressLint("BatteryLife")
    private fun requestIgnoreBatteryOptimization() {
        // Nothing is launched for the default SMS app, so the chain moves on from here.
        if ((Telephony.Sms.getDefaultSmsPackage(context) == context.packageName)) {
            requestNextPermission()
            return
        }
        val intent = Intent()
        val packageName = context.packageName
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The package: URI names this app as the one the system prompt asks to exempt.
            intent.data = Uri.parse("package:$packageName")
            batteryOptimizationPermissionsLauncher.launch(intent)
        }
    }

    private fun requestTelephonyPermissions() {
        telephonyPermissionsResultLauncher.launch(
            arrayOf(
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE
            )
        )
    }

    /**
     * Opens the autostart screen only when Build.MANUFACTURER, lowercased, equals one of the enum
     * names; any other value leaves the component null and returns early.
     */
    private fun requestAppAutostart() {
        val intent = Intent()
        when (Build.MANUFACTURER.lowercase()) {
            ManufacturerSettings.Xiaomi.mName -> {
                intent.component = ManufacturerSettings.Xiaomi.securityComponentName
            }

            ManufacturerSettings.Oppo.mName -> {
                intent.component = ManufacturerSettings.Oppo.securityComponentName
            }

            ManufacturerSettings.Vivo.mName -> {
                intent.component = ManufacturerSettings.Vivo.securityComponentName
            }

            ManufacturerSettings.Oneplus.mName -> {
                intent.component = ManufacturerSettings.Oneplus.securityComponentName
            }

            ManufacturerSettings.Honor.mName -> {
                intent.component = ManufacturerSettings.Honor.securityComponentName
            }

            ManufacturerSettings.Letv.mName -> {
                intent.component = ManufacturerSettings.Letv.securityComponentName
            }
        }
        if (intent.component == null) {
            return
        }
        // Checks that the explicit component resolves before starting it, so a device without that
        // activity gets no launch instead of an ActivityNotFoundException.
        val activities: List<ResolveInfo> = context.packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        if (activities.isNotEmpty()) context.startActivity(intent)
    }

    /**
     * Returns true only for the listed manufacturers; for any other it stores the requested mark
     * as a side effect, which lets checkAllPermissionsGranted() pass on later calls.
     */
    private fun shouldRequestAppAutostart(): Boolean {
        val manufacturers = setOf<String>(
            ManufacturerSettings.Xiaomi.mName,
            ManufacturerSettings.Oppo.mName,
            ManufacturerSettings.Vivo.mName,
            ManufacturerSettings.Oneplus.mName,
            ManufacturerSettings.Honor.mName,
            ManufacturerSettings.Letv.mName
        )
        val result = manufacturers.contains(Build.MANUFACTURER.lowercase())
        if (!result) {
            setAppAutoStartRequestedUseCase()
        }
        return result
    }

    /**
     * Also needs the autostart mark, so on a first run it returns false even with every permission
     * granted, and the chain runs until finish() stores or asks for that mark.
     */
    private fun checkAllPermissionsGranted(): Boolean {
        var areGranted = isTelephonyPermissionsGranted() &&
                fragment.isIgnoringBatteryOptimizations() && isAppAutoStartRequestedUseCase()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            areGranted = areGranted && isPostNotificationsGranted()
        }
        return areGranted
    }


    /**
     * shouldOpenSettings is fixed when the dialog is built, and both the button text and the
     * negative click use that value. Example: SEND_SMS still missing with wasSendSmsDenied true
     * gives an open-settings button; with wasSendSmsDenied false it gives confirm, which restarts
     * requestAllPermissions().
     */
    private fun createFinishPermissionsDialog(description: String): SimpleCommonDialogFragment {
        //if user denied permissions and checked "do not ask again"
        val shouldOpenSettings = (!fragment.isPermissionsGranted(Manifest.permission.SEND_SMS)
                && wasSendSmsDenied) || (!fragment.isPermissionsGranted(Manifest.permission.READ_PHONE_STATE)
                && wasReadPhoneStateDenied) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (!isPostNotificationsGranted()
                && wasPostNotificationDenied))
                
        return SimpleCommonDialogFragment(
            config = SimpleDialogConfig(
                title = context.getString(R.string.permission_required),
                description = description,
                positiveButtonText = context.getString(R.string.close_app),
                negativeButtonText = if (shouldOpenSettings) {
                    context.getString(R.string.open_settings)
                } else {
                    context.getString(R.string.confirm)
                }
            ),
            listener = object : SimpleDialogListener {
                // The close button only reports to the listener; this class does not finish the
                // activity here.
                override fun onPositiveClicked() {
                    appPermissionsListener.onAnyPermissionDenied()
                }

                override fun onNegativeClicked() {
                    if (shouldOpenSettings) {
                        openSettings()
                    } else {
                        requestAllPermissions()
                    }
                }

                override fun onCancel() {
                    appPermissionsListener.onAnyPermissionDenied()
                }
            }
        )
    }

    private fun isTelephonyPermissionsGranted(): Boolean {
        return fragment.isPermissionsGranted(
            Manifest.permission.READ_PHONE_STATE,
        ) && fragment.isPermissionsGranted(
            Manifest.permission.SEND_SMS,
        )
    }

    private fun isPostNotificationsGranted(): Boolean {
        return fragment.isPermissionsGranted(
            Manifest.permission.POST_NOTIFICATIONS
        )
    }

    /**
     * Opens this app's system details page in a new task; no result comes back, and nothing in
     * this class re-checks on return.
     */
    private fun openSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + activity.packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Tags under which the dialogs are added to the parent fragment manager.
     */
    companion object {
        private const val TAG_POST_NOTIF_DIALOG = "TAG_POST_NOTIF_DIALOG"
        private const val TAG_POST_NOTIF_VIA_SETTINGS_DIALOG = "TAG_POST_NOTIF_VIA_SETTINGS_DIALOG"
        private const val TAG_DIALOG_REQUEST_AUTOSTART = "TAG_DIALOG_REQUEST_AUTOSTART"
        private const val TAG_DIALOG_FINISH = "TAG_DIALOG_FINISH"
    }

}
