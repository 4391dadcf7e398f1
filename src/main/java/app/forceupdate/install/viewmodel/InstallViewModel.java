/*
 * Drives the install screen by watching the shared download state. Once the state is Downloaded,
 * it posts install texts taken from StateHolder. On the first UIEvent constant, it hands the
 * downloaded file's Uri and MIME type to the Installer. That event works only while the current
 * state is Downloaded; any other state, including null, throws.
 */
package app.forceupdate.install.viewmodel;

import com.tormebex.nsdk.ota.forceupdate.mvvm.viewmodel.BaseViewModel;
import com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data.UIEvent;

import app.download.model.DownloadState;
import app.download.model.StateReader;
import app.forceupdate.install.service.Installer;
import app.forceupdate.install.viewmodel.state.ViewState;
import logging.holder.LoggerHolder;
import state.holder.StateHolder;

import org.jetbrains.annotations.NotNull;

public final class InstallViewModel extends BaseViewModel<ViewState> {
    public final StateReader stateReader;
    public final Installer installer;

    public InstallViewModel(@NotNull StateReader stateReader, @NotNull Installer installer) {
        super(stateReader, new ViewState());
        this.stateReader = stateReader;
        this.installer = installer;
        // Called last so that stateReader and installer are already assigned for anything init
        // triggers.
        init();
    }

    @Override
    public void onStateChanged(@NotNull DownloadState downloadState) {
        LoggerHolder.logger.d("VIEW_MODEL", new StringBuilder("New install state: ").append(downloadState.getClass().getSimpleName()).toString());
        // Any other state only logs and leaves the view state unchanged.
        if (downloadState instanceof DownloadState.Downloaded) {
            postState(getState().copy(StateHolder.state.getHeader(), StateHolder.state.getTitleInstall(), StateHolder.state.getDescriptionInstall(), StateHolder.state.getButtonInstallNow()));
        }
    }

    public void onUIEvent(@NotNull UIEvent event) {
        LoggerHolder.logger.d("VIEW_MODEL", new StringBuilder("New install UIEvent: ").append(event.name()).toString());
        // Only the UIEvent constant with ordinal 0 acts; any other event is only logged.
        if (event.ordinal() == 0) {
            DownloadState currentState = stateReader.getCurrentState();
            // A state that is not Downloaded becomes null, so the single null check below covers
            // both a wrong state and no state.
            if (!(currentState instanceof DownloadState.Downloaded)) {
                currentState = null;
            }
            DownloadState.Downloaded downloaded = (DownloadState.Downloaded) currentState;
            if (downloaded != null) {
                this.installer.install(downloaded.getUri(), downloaded.getMimeType());
                return;
            }
            throw new IllegalStateException(new StringBuilder("Invalid navigation state: ").append(stateReader.getCurrentState()).toString());
        }
    }
}
