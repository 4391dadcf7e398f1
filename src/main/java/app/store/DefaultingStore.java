/*
 * Extends Store with retrieveOrDefault, which returns a plain value rather than a Try.
 */
package app.store;

import arrow.core.Try;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface DefaultingStore<T> extends Store<T> {
    @Override
    @NotNull
    Try<Unit> store(T value);

    T retrieveOrDefault();
}
