/*
 * Builds a T from the fields that a JsonObjectReader exposes.
 */
package app.json;

import org.jetbrains.annotations.NotNull;

public interface JsonDeserializer<T> extends JsonTypeMarker {

    public T deserialize(@NotNull JsonObjectReader json);

}
