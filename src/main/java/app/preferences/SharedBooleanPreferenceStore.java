/*
 * Implements the boolean store on Android SharedPreferences, passing each key through unchanged
 * with no prefix or conversion.
 */
package app.preferences;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class SharedBooleanPreferenceStore implements BooleanPreferenceStore {
    public final SharedPreferences prefs;

    public SharedBooleanPreferenceStore(@NotNull SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void store(@NotNull String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after store sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean contains(@NotNull String key) {
        return prefs.contains(key);
    }

    @NotNull
    @Override
    public Boolean getBoolean(@NotNull String key, boolean defValue) {
        // Returns defValue when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException. The boxed primitive is never null, so this
        // override can be marked @NotNull.
        return prefs.getBoolean(key, defValue);
    }
}
