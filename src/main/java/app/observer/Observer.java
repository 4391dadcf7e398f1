/*
 * Receives key-value updates as non-null string pairs through one callback.
 */
package app.observer;

import org.jetbrains.annotations.NotNull;

public interface Observer {

    void onNext(@NotNull String key, @NotNull String value);
}
