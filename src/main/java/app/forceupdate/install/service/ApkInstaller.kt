/*
 * Launches the system installer for a downloaded package URI, and only when the MIME type is the
 * APK type. It first tries the install-package action. If no activity handles that action, it
 * retries with a view action that carries the same data, type and flags. A failure while starting
 * the fallback is not caught here and reaches the caller.
 */
package app.forceupdate.install.service

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.holder.LoggerHolder

class ApkInstaller(private val context: Context) : Installer {
    
    companion object {
        private const val ANDROID_INSTALL_ACTION = "android.intent.action.INSTALL_PACKAGE"
        private const val MIME_TYPE_APK = "application/vnd.android.package-archive"
    }

    override fun install(uri: Uri, mimeType: String) {
        LoggerHolder.logger.d("MODEL", "Installing apk; uri = $uri, mimeType = $mimeType")
        // The check is exact and case-sensitive and runs before normalization, so an upper-case
        // variant of the type is rejected and only logged.
        if (mimeType == MIME_TYPE_APK) {
            try {
                val intent = Intent(ANDROID_INSTALL_ACTION).apply {
                    setDataAndTypeAndNormalize(uri, mimeType)
                    // NEW_TASK lets a non-activity context start the installer, and the read grant
                    // lets it open a content URI.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                // No handler for the install action: fall back to a plain view intent
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndTypeAndNormalize(uri, mimeType)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                context.startActivity(intent)
            }
        } else {
            LoggerHolder.logger.w("MODEL", "Invalid file extension: uri = $uri, mimeType = $mimeType")
        }
    }
}
