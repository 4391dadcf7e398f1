/*
 * Drives the settings screen by watching the shared download state. Once the state is Downloaded,
 * it posts header, title, description and button texts from StateHolder. The UIEvent constant with
 * ordinal 0 asks the navigator to open the system settings.
 */
package app.forceupdate.settings.viewmodel;

import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.BaseViewModel;
import com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data.UIEvent;

import app.download.model.DownloadState;
import app.download.model.StateReader;
import app.forceupdate.settings.service.SettingsNavigator;
import app.settings.state.ViewState;
import logging.holder.LoggerHolder;
import state.holder.StateHolder;

import org.jetbrains.annotations.NotNull;

public final class SettingsViewModel extends BaseViewModel<ViewState> {
    public final SettingsNavigator navigator;

    public SettingsViewModel(@NotNull StateReader stateReader, @NotNull SettingsNavigator settingsNavigator) {
        super(stateReader, new ViewState());
        this.navigator = settingsNavigator;
        // Called after the navigator is assigned, so anything init triggers finds it set.
        init();
    }

    @Override
    public void onStateChanged(@NotNull DownloadState downloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", new StringBuilder("New settings state: ").append(downloadState.getClass().getSimpleName()).toString());
        // Every other state is only logged and leaves the view state as it is.
        if (downloadState instanceof DownloadState.Downloaded) {
            postState(getState().copy(StateHolder.state.getHeader(), StateHolder.state.getTitleSettings(), StateHolder.state.getDescriptionSettings(), StateHolder.state.getButtonSettings()));
        }
    }

    public void onUIEvent(@NotNull UIEvent event) {
        LoggerHolder.logger.d("VIEW_MODEL", new StringBuilder("New settings UIEvent: ").append(event.name()).toString());
        // Other events are logged and ignored.
        if (event.ordinal() == 0) {
            this.navigator.showSettings();
        }
    }
}
