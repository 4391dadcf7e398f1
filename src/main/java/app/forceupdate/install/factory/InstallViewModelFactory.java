package app.forceupdate.install.factory;

import e.q.w;
import e.q.x;

import app.forceupdate.setup.ForceUpdateComponents;
import app.forceupdate.install.viewmodel.InstallViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the install screen's view model from the shared state and installer.
 */
public final class InstallViewModelFactory implements x.b {
    @Override
    public <T extends w> T create(@NotNull Class<T> cls) {
        return (T) new InstallViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getInstaller());
    }
}
