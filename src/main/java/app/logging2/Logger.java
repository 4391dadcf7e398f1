/*
 * Logging contract with two methods, d and i, each taking a tag and a message.
 */
package app.logging2;

import org.jetbrains.annotations.NotNull;

public interface Logger {

    void d(@NotNull String tag, @NotNull String message);

    void i(@NotNull String tag, @NotNull String message);
}
