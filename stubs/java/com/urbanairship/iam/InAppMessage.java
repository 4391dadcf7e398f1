// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

public final class InAppMessage {
    public static final String TYPE_BANNER = "banner";

    private final String id;
    private final String type;
    private final Object displayContent;
    private final JsonMap extras;
    private final Map<String, JsonValue> actions;

    private InAppMessage(Builder b) {
        id = b.id;
        type = b.type;
        displayContent = b.displayContent;
        extras = b.extras == null ? new JsonMap(null) : b.extras;
        actions = new HashMap<>(b.actions);
    }

    public String getId() { return id; }

    public String getType() { return type; }

    /** The content for the type, e.g. a BannerDisplayContent for "banner". */
    public Object getDisplayContent() { return displayContent; }

    public JsonMap getExtras() { return extras; }

    /** Actions run when the message is displayed. */
    public Map<String, JsonValue> getActions() { return actions; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public String id;
        public String type;
        public Object displayContent;
        public JsonMap extras;
        public final Map<String, JsonValue> actions = new HashMap<>();

        public InAppMessage build() {
            if (id == null || type == null || displayContent == null) {
                throw new IllegalArgumentException("An in-app message needs an id, a type and display content");
            }
            return new InAppMessage(this);
        }
    }
}
