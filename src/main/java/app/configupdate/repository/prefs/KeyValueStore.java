/*
 * Minimal string key-value storage that the preferences-backed repository writes and reads.
 */
package app.configupdate.repository.prefs;

import org.jetbrains.annotations.NotNull;

public interface KeyValueStore {

    void store(@NotNull String key, @NotNull String value);

    @NotNull
    String getString(@NotNull String key, @NotNull String defaultValue);
}
