/*
 * Generic store for one session value; retrieve may return null.
 */
package analytics.tealium.repository;

import org.jetbrains.annotations.Nullable;

public interface SessionStore<T> {

    @Nullable
    T retrieve();

    void store(T session);
}
