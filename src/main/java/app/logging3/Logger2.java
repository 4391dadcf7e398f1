/*
 * Minimal logging contract with debug and error levels, each taking a tag and a message.
 */
package app.logging3;

import org.jetbrains.annotations.NotNull;

public interface Logger2 {

    public void d(@NotNull String tag, @NotNull String message);

    public void e(@NotNull String tag, @NotNull String message);
}
