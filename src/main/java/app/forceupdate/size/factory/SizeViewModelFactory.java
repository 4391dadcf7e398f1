/*
 * Builds a ProgressViewModel whatever modelClass is passed, wiring in the shared state reader and
 * the size formatter from ForceUpdateComponents. The unchecked cast assumes ProgressViewModel was
 * requested.
 */
package app.forceupdate.size.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateComponents;
import app.download.progress.ProgressViewModel;

import org.jetbrains.annotations.NotNull;

public final class SizeViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new ProgressViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getSizeFormatter());
    }
}
