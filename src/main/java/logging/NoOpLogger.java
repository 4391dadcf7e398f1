/*
 * Implements Logger2 with empty bodies so that all logging calls do nothing; LoggerHolder starts
 * with this instance.
 */
package logging;

import org.jetbrains.annotations.NotNull;

public final class NoOpLogger implements Logger2 {

  public static final NoOpLogger INSTANCE = new NoOpLogger();

  @Override
  public void d(@NotNull String tag, @NotNull String message) { }

  /**
   * The two-argument e, i and v are extra methods outside Logger2, so callers reach them only
   * through this concrete type.
   */
  public void e(@NotNull String tag, @NotNull String message) { }

  public void i(@NotNull String tag, @NotNull String message) { }

  public void v(@NotNull String tag, @NotNull String message) { }

  @Override
  public void w(@NotNull String tag, @NotNull String message) { }

  @Override
  public void e(@NotNull String tag, @NotNull String message, @NotNull Throwable throwable) { }
}
