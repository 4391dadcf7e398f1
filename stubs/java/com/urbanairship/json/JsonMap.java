// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.json;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class JsonMap {
    private final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    public Map<String, JsonValue> getMap() { return Collections.unmodifiableMap(map); }

    public JsonValue opt(String key) { return map.get(key); }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final Map<String, JsonValue> map = new HashMap<>();

        public Builder putAll(JsonMap other) {
            if (other != null) map.putAll(other.map);
            return this;
        }

        /** A null value leaves the key out. */
        public Builder put(String key, String value) {
            if (value != null) map.put(key, JsonValue.wrap(value));
            return this;
        }

        public Builder put(String key, JsonMap value) {
            if (value != null) map.put(key, JsonValue.wrap(value));
            return this;
        }

        public JsonMap build() { return new JsonMap(map); }
    }
}
