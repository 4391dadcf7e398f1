/*
 * Key-value access to preferences, plus whole objects stored through a mapper. Reading or writing
 * an object can raise the mapper's deserialization or serialization exception.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

@Deprecated
public interface PreferencesStore {
    boolean contains(String key);

    void remove(String key);

    <T> T getObject(String key, Class<T> cls) throws DeserializationMapperException;

    /**
     * Fails with SerializationMapperException when the value cannot be serialized.
     */
    void putObject(String key, Object value) throws SerializationMapperException;

    String getString(String key, String defValue);

    int getInt(String key, int defValue);

    boolean getBoolean(String key, boolean defValue);

    /** Runs the block on an editor and applies the changes. */
    void edit(Function1<? super SharedPreferences.Editor, Unit> block);
}
