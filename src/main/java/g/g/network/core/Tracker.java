/*
 * Hooks for recording a request's start, outcome and end.
 */
package g.g.network.core;

import org.jetbrains.annotations.Nullable;

public interface Tracker {
    void trackStart();

    void trackFailure(@Nullable String reason);

    void trackSuccess();

    void trackEnd();
}
