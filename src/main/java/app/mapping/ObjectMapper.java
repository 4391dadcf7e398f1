/*
 * Converts between JSON text and objects of a given class, reporting failures through the mapper's
 * own checked exceptions.
 */
package app.mapping;

import com.tormebex.mapper.exceptions.DeserializationMapperException;
import com.tormebex.mapper.exceptions.SerializationMapperException;

public interface ObjectMapper {
    <T> T deserialize(String json, Class<T> type) throws DeserializationMapperException;

    String serialize(Object obj) throws SerializationMapperException;
}
