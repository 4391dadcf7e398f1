/*
 * Defines one JSON value that can be read through typed getters, or filled by a serializer. put
 * calls add named fields, and as calls make the whole value a primitive. Nested objects come back
 * as further readers, so a deserializer walks a tree of them. isObject and isPrimitive tell which
 * form a value has.
 */
package app.json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API to JSON object format: typed reads, and the writes a JsonSerializer makes.
 */
 public interface JsonObjectReader {

    @Nullable
    public Integer getInt(@NotNull String name);

    @Nullable
    public Long getLong(@NotNull String name);

    @Nullable
    public String getString(@NotNull String name);

    @Nullable
    public Boolean getBoolean(@NotNull String name);

    /**
     * The value Type is passed in explicitly because Java erases T at runtime, so the reader
     * cannot learn the element type from the call alone.
     */
    @Nullable
    public <T> Map<String, T> getStringMap(@NotNull String name, @NotNull Type valueType);

    @Nullable
    public Double getDouble(@NotNull String name);

    @Nullable
    public Float getFloat(@NotNull String name);

    @Nullable
    public <T> ArrayList<T> getArrayList(@NotNull String name, @NotNull Type type);

    @Nullable
    public JsonObjectReader getSerializedObject(@NotNull String name);

    public boolean isObject();

    public boolean isPrimitive();

    /**
     * Writers used by a JsonSerializer: put* add a field, as* turn the whole value into a primitive.
     */
    public void putInt(@NotNull String name, int value);

    public void putLong(@NotNull String name, long value);

    public void putDouble(@NotNull String name, double value);

    public void putFloat(@NotNull String name, float value);

    public void putString(@NotNull String name, @NotNull String value);

    public void putBoolean(@NotNull String name, boolean value);

    public <T> void putArrayList(@NotNull String name, @NotNull ArrayList<T> value);

    public void putSerializedObject(@NotNull String name, @NotNull Object value);

    public void asInt(int value);

    public void asLong(long value);

    public void asDouble(double value);

    public void asFloat(float value);

    public void asString(@NotNull String value);

    public void asBoolean(boolean value);

}
