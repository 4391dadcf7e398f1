/*
 * Supplies NavigationViewModel with the state observable, permission checker and finisher read
 * from ForceUpdateComponents, which ForceUpdateViewModel sets up through init. Each call builds a
 * new instance.
 */
package ota.forceupdate.navigation.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateComponents;

import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.NavigationViewModel;

import org.jetbrains.annotations.NotNull;

public final class NavigationViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new NavigationViewModel(ForceUpdateComponents.INSTANCE.getStateObservable(), ForceUpdateComponents.INSTANCE.getPermissionChecker(), ForceUpdateComponents.INSTANCE.getFinisher());
    }
}
