// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.json;

public final class JsonValue {
    private final Object value;

    private JsonValue(Object value) { this.value = value; }

    /** Wraps a String, a JsonMap or null. */
    public static JsonValue wrap(Object value) {
        return value instanceof JsonValue ? (JsonValue) value : new JsonValue(value);
    }

    /** The map this value holds, or null when it holds no map. */
    public JsonMap optMap() { return value instanceof JsonMap ? (JsonMap) value : null; }

    /** The string this value holds, or null when it holds no string. */
    public String getString() { return value instanceof String ? (String) value : null; }

    @Override public String toString() { return String.valueOf(value); }
}
