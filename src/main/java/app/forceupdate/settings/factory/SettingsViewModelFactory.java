/*
 * Builds a SettingsViewModel whatever modelClass is passed, wiring in the shared state reader and
 * the settings navigator from ForceUpdateComponents. The unchecked cast assumes SettingsViewModel
 * was requested.
 */
package app.forceupdate.settings.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.settings.viewmodel.SettingsViewModel;

import org.jetbrains.annotations.NotNull;

public final class SettingsViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new SettingsViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getSettingsNavigator());
    }
}
