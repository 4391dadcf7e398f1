/*
 * Read side of the shared download state: the current value, which may be null, plus registration
 * and removal of change callbacks.
 */
package app.download.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateReader {
    @Nullable
    DownloadState getCurrentState();

    void observe(@NotNull Function1<? super DownloadState, Unit> function);

    void removeObserver(@NotNull Function1<? super DownloadState, Unit> function);
}
