/*
 * Builds an ErrorViewModel whatever modelClass is passed. It combines the shared state reader and
 * downloader from ForceUpdateComponents with the DefaultErrorMessageMapper singleton. The
 * unchecked cast assumes ErrorViewModel was requested.
 */
package app.forceupdate.error.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.error.mapping.DefaultErrorMessageMapper;
import app.ota.error.viewmodel.ErrorViewModel;

import org.jetbrains.annotations.NotNull;

public final class ErrorViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new ErrorViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getDownloader(), DefaultErrorMessageMapper.INSTANCE);
    }
}
