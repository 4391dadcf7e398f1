package app.prefs;

import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

@Deprecated
public interface PreferencesStore {
    boolean contains(String key);

    void remove(String key);

    <T> T getObject(String key, Class<T> cls) throws DeserializationMapperException;

    void putObject(String key, Object value) throws SerializationMapperException;
}
