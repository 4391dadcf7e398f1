package app.logging.android;

import org.jetbrains.annotations.NotNull;

/**
 * Simple wrapper that acts as an abstraction layer on the Android logging class
 */
public interface AndroidLogApi {


    /**
     * Each method returns the value of the matching android.util.Log call, which is the number of
     * bytes written.
     */
    public int v(@NotNull String tag, @NotNull String message);


    public int d(@NotNull String tag, @NotNull String message);

    public int i(@NotNull String tag, @NotNull String message);

    public int w(@NotNull String tag, @NotNull String message);


    public int e(@NotNull String tag, @NotNull String message);

    public int wtf(@NotNull String tag, @NotNull String message);

}
