package com.tormebex.nsdk.ota.forceupdate.screen.download.model

import android.app.DownloadManager
import app.download.model.DownloadState
import app.download.model.StatePublisher
import app.forceupdate.download.DownloadAction
import app.forceupdate.download.DownloadRequestFactory
import app.forceupdate.download.UpdateController
import logging.holder.LoggerHolder
import ota.forceupdate.remoteconfig.RemoteConfigHolder

/**
 * Downloads the APK named by the remote config through [DownloadManager] and polls its progress
 * through [updateController] until the download succeeds or fails.
 */
internal class FileDownloader(
    private val downloadManager: DownloadManager,
    private val requestFactory: DownloadRequestFactory,
    private val updateController: UpdateController,
    private val configStore: RemoteConfigHolder,
    private val statePublisher: StatePublisher
) : DownloadAction {

    /**
     * The Downloading state with its id goes out before polling starts, so observers learn of the
     * download before any progress from it.
     */
    override fun download() {
        val downloadUrl = configStore.remoteConfig.downloadUrl
        LoggerHolder.logger.d("MODEL", "Downloading file; url = $downloadUrl")
        val downloadId = downloadManager.enqueue(requestFactory.create(downloadUrl))
        statePublisher.publish(DownloadState.Downloading(downloadId))
        updateController.startUpdates { checkDownload(downloadId) }
    }

    /**
     * Runs on every poll. Each terminal status goes through finish, which stops polling before it
     * publishes.
     */
    private fun checkDownload(downloadId: Long) {
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
        cursor.use {
            // The download is gone, for example removed by the user.
            if (cursor == null || !cursor.moveToFirst()) {
                finish(DownloadState.Error(DownloadManager.ERROR_UNKNOWN))
                return
            }
            when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> finish(
                    DownloadState.Downloaded(
                        downloadManager.getUriForDownloadedFile(downloadId),
                        downloadManager.getMimeTypeForDownloadedFile(downloadId)
                    )
                )
                // The reason holds the HTTP status or one of the DownloadManager ERROR_* codes.
                DownloadManager.STATUS_FAILED -> finish(
                    DownloadState.Error(cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON)))
                )
                // Progress is published on each poll, even when the byte counts have not moved.
                DownloadManager.STATUS_RUNNING -> {
                    val doneBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // The total is -1 until the server has sent the size.
                    if (totalBytes > 0) {
                        // Example: 2,500,000 of 10,000,000 bytes gives the fraction 0.25.
                        statePublisher.publish(
                            DownloadState.DownloadProgress(doneBytes.toFloat() / totalBytes, doneBytes, totalBytes)
                        )
                    }
                }
                // Pending and paused downloads are polled again.
                else -> Unit
            }
        }
    }

    /**
     * Polling stops before the terminal state is published.
     */
    private fun finish(state: DownloadState) {
        updateController.stopUpdates()
        statePublisher.publish(state)
    }
}
