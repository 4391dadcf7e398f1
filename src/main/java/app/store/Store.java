package app.store;

import reactive.core.Deferred;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface Store<T> {
    /**
     * Completes through the returned Deferred, so callers can wait for the write to finish.
     */
    @NotNull
    Deferred<Unit> store(T value);
}
