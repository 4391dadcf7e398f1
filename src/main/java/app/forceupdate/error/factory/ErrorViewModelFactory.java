package app.forceupdate.error.factory;

import e.q.w;
import e.q.x;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.error.mapping.ErrorMessageMapper;
import app.ota.error.viewmodel.ErrorViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the error screen's view model from the shared state and downloader, using the single
 * error message mapper instance.
 */
public final class ErrorViewModelFactory implements x.b {
    @Override
    @NotNull
    public <T extends w> T create(@NotNull Class<T> cls) {
        return (T) new ErrorViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getDownloader(), ErrorMessageMapper.INSTANCE);
    }
}
