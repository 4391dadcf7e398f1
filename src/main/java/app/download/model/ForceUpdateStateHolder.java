package app.download.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the single current download state, which is read, observed and published through one
 * holder.
 */
public final class ForceUpdateStateHolder implements StateReader, StatePublisher {
    public final MutableLiveData<DownloadState> stateLiveData = new MutableLiveData<>();
    private final Map<Function1<? super DownloadState, Unit>, Observer<? super DownloadState>> observers =
            new HashMap<>();

    @Override
    @Nullable
    public DownloadState getCurrentState() {
        // Returns null until a state has been published.
        return this.stateLiveData.getValue();
    }

    @Override
    public void observe(@NotNull Function1<? super DownloadState, Unit> function) {
        Observer<? super DownloadState> observer = new ChangeObserver<>(function);
        this.observers.put(function, observer);
        this.stateLiveData.observeForever(observer);
    }

    @Override
    public void publish(@NotNull DownloadState downloadState) {
        this.stateLiveData.setValue(downloadState);
    }

    @Override
    public void removeObserver(@NotNull Function1<? super DownloadState, Unit> function) {
        // Removal looks up the wrapper that was added in observe for this function.
        Observer<? super DownloadState> observer = this.observers.remove(function);
        if (observer != null) {
            this.stateLiveData.removeObserver(observer);
        }
    }
}
