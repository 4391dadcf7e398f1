/*
 * Creates ForceUpdateViewModel from the context and optional download state captured at
 * construction. That view model uses them to initialize the shared components.
 */
package ota.forceupdate.viewmodel.factory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.forceupdate.setup.ForceUpdateViewModel;
import app.download.model.DownloadState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForceUpdateViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    /**
     * May be null; it is passed unchanged to ForceUpdateComponents.init.
     */
    private final DownloadState updateState;

    public ForceUpdateViewModelFactory(@NotNull Context context,
                                       @Nullable DownloadState updateState) {
        this.context = context;
        this.updateState = updateState;
    }

    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        return (T) new ForceUpdateViewModel(context, updateState);
    }
}
