// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import com.urbanairship.json.JsonValue;

import java.util.HashMap;
import java.util.Map;

public final class ButtonInfo {
    private final String id;
    private final TextInfo label;
    private final Map<String, JsonValue> actions;

    private ButtonInfo(Builder b) {
        id = b.id;
        label = b.label;
        actions = b.actions == null ? new HashMap<String, JsonValue>() : new HashMap<>(b.actions);
    }

    public String getId() { return id; }

    public TextInfo getLabel() { return label; }

    /** Action name to action value, run when the button is pressed. */
    public Map<String, JsonValue> getActions() { return actions; }

    public static Builder newBuilder() { return new Builder(); }

    /**
     * Airship's builder uses setters like setId; these fields are public.
     */
    public static final class Builder {
        public String id;
        public TextInfo label;
        public Map<String, JsonValue> actions;

        public ButtonInfo build() { return new ButtonInfo(this); }
    }
}
