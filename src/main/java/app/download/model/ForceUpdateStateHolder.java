/*
 * Holds the current DownloadState in a MutableLiveData and acts as both reader and publisher.
 * publish stores a value, and getCurrentState returns the last one, which is null before the first
 * publish. Each callback given to observe is wrapped in a ChangeObserver and registered with
 * observeForever, so it stays attached until it is removed.
 */
package app.download.model;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForceUpdateStateHolder implements StateReader, StatePublisher {
    public final MutableLiveData<DownloadState> stateLiveData = new MutableLiveData<>();

    @Override
    @Nullable
    public DownloadState getCurrentState() {
        return this.stateLiveData.getValue();
    }

    @Override
    public void observe(@NotNull Function1<? super DownloadState, Unit> function) {
        this.stateLiveData.observeForever(new ChangeObserver<>(function));
    }

    @Override
    public void publish(@NotNull DownloadState downloadState) {
        // setValue must be called on the main thread; LiveData then dispatches the new value to
        // its active observers.
        this.stateLiveData.setValue(downloadState);
    }

    @Override
    public void removeObserver(@NotNull Function1<? super DownloadState, Unit> function) {
        this.stateLiveData.removeObserver(new ChangeObserver<>(function));
    }
}
