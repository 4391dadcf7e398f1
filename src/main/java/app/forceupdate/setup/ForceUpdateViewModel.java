/*
 * Ties the shared ForceUpdateComponents to a ViewModel lifecycle. Construction initializes the
 * components with the context and the optional restored download state, and onCleared releases
 * them.
 */
package app.forceupdate.setup;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.download.model.DownloadState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForceUpdateViewModel extends ViewModel {

    public ForceUpdateViewModel(@NotNull Context context, @Nullable DownloadState updateState) {
        ForceUpdateComponents.INSTANCE.init(context, updateState);
    }

    @Override
    public void onCleared() {
        ForceUpdateComponents.INSTANCE.clear();
    }
}
