package app.forceupdate.download.factory;

import e.q.w;
import e.q.x;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.viewmodel.DownloadViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the download screen's view model from the shared components, so every download screen
 * sees the same state, downloader and postponer.
 */
public final class DownloadViewModelFactory implements x.b {
    @Override
    @NotNull
    public <T extends w> T create(@NotNull Class<T> cls) {
        return (T) new DownloadViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getDownloader(), ForceUpdateComponents.INSTANCE.getPostponer());
    }
}
