/*
 * Builds a DownloadViewModel whatever modelClass is passed, wiring in the state reader, downloader
 * and postponer taken from the ForceUpdateComponents singleton. The unchecked cast assumes
 * DownloadViewModel was requested.
 */
package app.forceupdate.download.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.viewmodel.DownloadViewModel;

import org.jetbrains.annotations.NotNull;

public final class DownloadViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new DownloadViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getDownloader(), ForceUpdateComponents.INSTANCE.getPostponer());
    }
}
