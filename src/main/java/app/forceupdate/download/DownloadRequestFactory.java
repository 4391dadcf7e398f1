/*
 * Builds the DownloadManager request for a URL; DownloaderFactory hands it to FileDownloader.
 */
package app.forceupdate.download;

import android.app.DownloadManager;

import org.jetbrains.annotations.NotNull;

public interface DownloadRequestFactory {

    @NotNull
    DownloadManager.Request create(@NotNull String url);
}
