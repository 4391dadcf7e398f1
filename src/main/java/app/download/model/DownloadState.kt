/*
 * Models a download's lifecycle as a closed set of seven cases, so an exhaustive `when` over
 * DownloadState must handle each one.
 */
package app.download.model

import android.net.Uri

sealed class DownloadState {

    /**
     * Stateless cases are singleton objects, so a plain `is` or `==` check identifies them.
     */
    object Idle : DownloadState()

    object Queued : DownloadState()

    data class Downloading(
        val downloadId: Long
    ) : DownloadState()

    data class DownloadProgress(
        val progress: Float,
        val downloadedBytes: Long,
        val totalBytes: Long
    ) : DownloadState()

    data class Downloaded(
        val uri: Uri,
        val mimeType: String
    ) : DownloadState()

    object Cancelled : DownloadState()

    data class Error(
        val errorId: Int
    ) : DownloadState()
}
