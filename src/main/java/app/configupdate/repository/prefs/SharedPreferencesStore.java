/*
 * Adapts Android SharedPreferences to the key-value store interface, writing one string per call
 * and reading with a fallback value.
 */
package app.configupdate.repository.prefs;

import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

public final class SharedPreferencesStore implements KeyValueStore {
    public final SharedPreferences preferences;

    public SharedPreferencesStore(@NotNull SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    @Override
    public void store(@NotNull String key, @NotNull String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        // apply() updates memory at once and writes to disk asynchronously, so a failed disk write
        // is not reported.
        edit.putString(key, value).apply();
    }

    @Override
    @NotNull
    public String getString(@NotNull String key, @NotNull String defaultValue) {
        String value = this.preferences.getString(key, defaultValue);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }
}
