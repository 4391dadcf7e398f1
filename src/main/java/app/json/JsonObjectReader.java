package app.json;

import java.lang.reflect.Type;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read only API to JSON object format.
 */
 public interface JsonObjectReader {

    /**
     * Each getter returns null when the named field is missing or unreadable.
     */
    @Nullable
    public Integer getInt(@NotNull String name);

    @Nullable
    public Long getLong(@NotNull String name);

    @Nullable
    public String getString(@NotNull String name);

    @Nullable
    public Boolean getBoolean(@NotNull String name);

    /**
     * valueType tells the parser which element type to build for each map value.
     */
    @Nullable
    public <T> Map<String, T> getStringMap(@NotNull String name, @NotNull Type valueType);

}
