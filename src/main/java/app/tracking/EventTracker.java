/*
 * A Logger2 that redeclares d with tag and message marked non-null.
 */
package app.tracking;

import app.logging4.Logger2;

import org.jetbrains.annotations.NotNull;

public interface EventTracker extends Logger2 {

    @Override
    void d(@NotNull String tag, @NotNull String message);
}
