package app.configupdate2

import android.content.Context
import android.content.Intent
import ota.forceupdate.ForceUpdateChecker
import ota.forceupdate.VersionCheckListener

/**
 * Indirection to {@link ota.forceupdate.ForceUpdateChecker} instance
 */
class UpdateCheckFacade : UpdateAvailabilityChecker {

    /**
     * Determines if there is new version available to download
     *
     * @param callback that receives the result of checking
     */
    override fun checkIsNewVersionAvailable(callback: VersionCheckListener) {
        // The result arrives through the callback rather than a return value, so callers must not
        // assume it has been delivered when this returns.
        ForceUpdateChecker.instance.checkIsNewVersionAvailable(callback)
    }

    /**
     * The intent comes straight from the shared checker; this wrapper adds no extra configuration
     * to it.
     */
    override fun getIntent(context: Context): Intent {
        return ForceUpdateChecker.instance.getIntent(context)
    }
}
