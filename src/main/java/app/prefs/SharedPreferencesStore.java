/*
 * Implements PreferencesStore over SharedPreferences, storing each object as the mapper's text
 * under its key. Writes use apply, which updates memory at once and saves to disk asynchronously.
 * Primitive getters pass straight through to SharedPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.mapping.ObjectMapper;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

/**
 * Keeps objects as the mapper's JSON text under their key in the preferences.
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
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void remove(String key) {
        // apply does not report failure; use commit if the caller needs a result.
        preferences.edit().remove(key).apply();
    }

    /** Null when nothing is stored under the key. */
    @Override
    public <T> T getObject(String key, Class<T> cls) throws DeserializationMapperException {
        // A missing key returns null without calling the mapper. A key holding a non-string value
        // makes getString throw ClassCastException.
        String json = preferences.getString(key, null);
        return json == null ? null : settings.deserialize(json, cls);
    }

    @Override
    public void putObject(String key, Object value) throws SerializationMapperException {
        // edit() runs first, then serialize. If serialize throws, the editor is never applied, so
        // the old value stays.
        preferences.edit().putString(key, settings.serialize(value)).apply();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        // A key stored under another type makes getInt throw ClassCastException rather than return
        // the default.
        return preferences.getInt(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void edit(kotlin.jvm.functions.Function1<? super SharedPreferences.Editor, kotlin.Unit> block) {
        // All changes from the block go through one editor and are applied together. If the block
        // throws, apply never runs and nothing is saved.
        SharedPreferences.Editor editor = preferences.edit();
        block.invoke(editor);
        editor.apply();
    }
}
