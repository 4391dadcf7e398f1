package app.prefs;

import android.content.SharedPreferences;

import app.mapping.ObjectMapper;

/**
 * Only holds the preferences and mapper; it declares no access methods.
 */
@Deprecated
public class SharedPreferencesStore implements PreferencesStore {

    public final SharedPreferences preferences;
    public final ObjectMapper settings;

    public SharedPreferencesStore(SharedPreferences preferences, ObjectMapper objectMapper) {
        this.preferences = preferences;
        this.settings = objectMapper;
    }
}
