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

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void edit(kotlin.jvm.functions.Function1<? super SharedPreferences.Editor, kotlin.Unit> block) {
        SharedPreferences.Editor editor = preferences.edit();
        block.invoke(editor);
        editor.apply();
    }
}
