/*
 * Chooses how an update is downloaded from the force-update config. It returns either a
 * store-based downloader that needs only the context, or a file downloader wired with the download
 * manager, request factory, update poller, remote config and state publisher. The factory is one
 * shared instance, and callers pass every dependency even though each branch uses only some of
 * them.
 */
package app.forceupdate.download;

import android.app.DownloadManager;
import android.content.Context;

import app.download.model.StatePublisher;

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig;
import com.tormebex.nsdk.ota.forceupdate.screen.download.model.FileDownloader;

import ota.forceupdate.remoteconfig.RemoteConfigHolder;

import org.jetbrains.annotations.NotNull;

public final class DownloaderFactory {

    public static final DownloaderFactory instance = new DownloaderFactory();//Singleton

    private DownloaderFactory() {

    }

    @NotNull
    public DownloadAction create(@NotNull Context context,
                                 @NotNull ForceUpdateConfig forceUpdateConfig,
                                 @NotNull DownloadManager downloadManager,
                                 @NotNull DownloadRequestFactory downloadRequestFactory,
                                 @NotNull UpdateController updateController,
                                 @NotNull RemoteConfigHolder remoteConfigHolder,
                                 @NotNull StatePublisher statePublisher) {
        // When isGooglePlay is true, only the context is used and the other arguments are ignored.
        if (forceUpdateConfig.isGooglePlay()) {
            return new PlayStoreDownloader(context);
        } else {
            return new FileDownloader(downloadManager, downloadRequestFactory, updateController, remoteConfigHolder, statePublisher);
        }
    }
}
