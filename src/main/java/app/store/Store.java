package app.store;

import arrow.core.Try;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface Store<T> {
    /**
     * Reports through the returned Try whether the write succeeded.
     */
    @NotNull
    Try<Unit> store(T value);

    @NotNull
    Try<T> retrieve();

    boolean isEmpty();

    void clear();
}
