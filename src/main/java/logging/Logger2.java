/*
 * Declares the minimal tagged logging contract: debug, warning, and error with a throwable.
 */
package logging;

import org.jetbrains.annotations.NotNull;

public interface Logger2 {

  void d(@NotNull String tag, @NotNull String message);

  void e(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable);

  void w(@NotNull String tag, @NotNull String message);
}
