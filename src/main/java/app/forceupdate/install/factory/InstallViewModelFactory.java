/*
 * Builds an InstallViewModel whatever modelClass is passed, wiring in the shared state reader and
 * the installer from ForceUpdateComponents. The unchecked cast assumes InstallViewModel was
 * requested.
 */
package app.forceupdate.install.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.install.viewmodel.InstallViewModel;

import org.jetbrains.annotations.NotNull;

public final class InstallViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new InstallViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getInstaller());
    }
}
