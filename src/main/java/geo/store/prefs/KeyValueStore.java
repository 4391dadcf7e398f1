/*
 * Typed key-value storage contract. Each getter takes a caller-supplied default value, and the
 * overloaded store methods write a long, String or boolean value under a key.
 */
package geo.store.prefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provide keyValue store contracts
 */
public interface KeyValueStore {

    long getLong(final @NotNull String key, final long defaultValue);

    void store(final @NotNull String key, final long value);

    @Nullable String getString(final @NotNull String key, final @Nullable String defaultValue);

    void store(final @NotNull String key, final @Nullable String value);

    boolean getBoolean(final @NotNull String key, final boolean defaultValue);

    void store(final @NotNull String key, final boolean value);
}
