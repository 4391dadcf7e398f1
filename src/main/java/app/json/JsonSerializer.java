/*
 * Writes a T into the given JsonObjectReader and returns a reader.
 */
package app.json;

import org.jetbrains.annotations.NotNull;

public interface JsonSerializer<T> extends JsonTypeMarker {

    @NotNull
    public JsonObjectReader serialize(T value, @NotNull JsonObjectReader json);

}
