/*
 * Creates StateViewModel instances for ViewModelProvider, wired to the state observable and
 * initial-state publisher from ForceUpdateComponents.
 */
package state.viewmodel.factory;

import com.tormebex.nsdk.ota.forceupdate.state.viewmodel.StateViewModel;

import app.forceupdate.setup.ForceUpdateComponents;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class StateViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is never consulted, so this factory must only be asked for StateViewModel.
        return (T) new StateViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getInitialStatePublisher());
    }
}
