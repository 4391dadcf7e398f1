/*
 * Sends the user to this app's Play Store listing as its download action. It first opens the
 * market-scheme URL. If no activity handles it, the caught ActivityNotFoundException triggers a
 * second attempt with BASE_WEB_URL plus the package name.
 */
package app.forceupdate.download

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.holder.LoggerHolder

class PlayStoreDownloader(
    private val context: Context,
) : DownloadAction {
    override fun download() {
        LoggerHolder.logger.d("MODEL", "Opening Google Play Store")
        val context = requireNotNull(this.context)
        try {
            openUrl("market://details?id=${context.packageName}")
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.logger.d("MODEL", "Google Play Store not installed on device.")
            openUrl("$BASE_WEB_URL${context.packageName}")
        }
    }

    private fun openUrl(url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context, such as the
        // application context, which would otherwise throw.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private companion object {
        const val BASE_WEB_URL: String = "https://play.google.com/store/apps/details?id="
    }
}
