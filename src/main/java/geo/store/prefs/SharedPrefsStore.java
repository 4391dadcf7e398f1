/*
 * Implements KeyValueStore directly on Android SharedPreferences. Each read delegates to the
 * matching getter, which returns the default when the key is missing. Each store call opens its
 * own editor and commits a single value with apply.
 */
package geo.store.prefs;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Use shared preferences to store KeyValues.
 */
public final class SharedPrefsStore implements KeyValueStore {

    public final SharedPreferences preferences;

    public SharedPrefsStore(final @NotNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean getBoolean(final @NotNull String key, final boolean defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public long getLong(final @NotNull String key, final long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public @Nullable String getString(final @NotNull String key, final @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void store(final @NotNull String key, final @Nullable String value) {
        // apply updates memory at once and writes to disk asynchronously without reporting
        // failure; passing a null value to putString removes the key.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void store(final @NotNull String key, final long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void store(final @NotNull String key, final boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

}
