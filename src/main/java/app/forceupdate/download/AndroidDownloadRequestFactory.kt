/*
 * Builds a DownloadManager request for a URL that stays hidden from the downloads UI and shows no
 * notification. Below Android N it also targets a fixed APK file in the app's external files
 * directory. On newer versions it leaves the destination unset.
 */
package app.forceupdate.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build

class AndroidDownloadRequestFactory(
    private val context: Context,
) : DownloadRequestFactory {
    override fun create(url: String): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setVisibleInDownloadsUi(false)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        }

        // Before Android N the APK is stored in the app's external files directory, if available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The destination is set only when the directory resolves; if external storage is
            // unavailable, the request keeps its default destination.
            context.getExternalFilesDir(Defaults.FILES_DIR)?.let {
                request.setDestinationInExternalFilesDir(context, Defaults.FILES_DIR, Defaults.APK_FILENAME)
            }
        }

        return request
    }

    companion object Defaults {
        const val FILES_DIR: String = "force_update"
        const val APK_FILENAME: String = "update.apk"
    }
}
