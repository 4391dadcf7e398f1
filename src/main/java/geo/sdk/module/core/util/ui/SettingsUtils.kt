package geo.sdk.module.core.util.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingsUtils {

    /**
     * Opens this app's system settings screen; returning from it comes back to the activity with
     * the given request code.
     */
    fun showApplicationSettings(activity: Activity, requestCode: Int) {
        // The "package" scheme with this package name selects this app's details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }
}
