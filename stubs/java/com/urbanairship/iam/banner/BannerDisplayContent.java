// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.banner;

import com.urbanairship.iam.ButtonInfo;
import com.urbanairship.iam.MediaInfo;
import com.urbanairship.iam.TextInfo;
import com.urbanairship.json.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BannerDisplayContent {
    public static final String PLACEMENT_TOP = "top";
    public static final String PLACEMENT_BOTTOM = "bottom";
    public static final long DEFAULT_DURATION_MS = 15000;

    private final TextInfo heading;
    private final TextInfo body;
    private final MediaInfo media;
    private final List<ButtonInfo> buttons;
    private final String placement;
    private final long duration;
    private final Map<String, JsonValue> actions;

    private BannerDisplayContent(Builder b) {
        heading = b.heading;
        body = b.body;
        media = b.media;
        buttons = new ArrayList<>(b.buttons);
        placement = b.placement;
        duration = b.duration == null ? DEFAULT_DURATION_MS : b.duration;
        actions = new HashMap<>(b.actions);
    }

    public TextInfo getHeading() { return heading; }

    public TextInfo getBody() { return body; }

    public MediaInfo getMedia() { return media; }

    public List<ButtonInfo> getButtons() { return buttons; }

    /** "top" or "bottom". */
    public String getPlacement() { return placement; }

    /** Milliseconds the banner stays before it times out. */
    public long getDuration() { return duration; }

    /** Actions run when the banner itself is clicked. */
    public Map<String, JsonValue> getActions() { return actions; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        public TextInfo heading;
        public TextInfo body;
        public MediaInfo media;
        public String placement = PLACEMENT_BOTTOM;
        /** Null for the default. */
        public Long duration;
        private final List<ButtonInfo> buttons = new ArrayList<>();
        private final Map<String, JsonValue> actions = new HashMap<>();

        public Builder setButtons(List<ButtonInfo> buttons) {
            this.buttons.clear();
            if (buttons != null) this.buttons.addAll(buttons);
            return this;
        }

        public Builder setActions(Map<String, JsonValue> actions) {
            this.actions.clear();
            if (actions != null) this.actions.putAll(actions);
            return this;
        }

        /**
         * This stub checks only that a heading or a body is set, unlike the SDK's builder, which
         * also rejects a banner with more than two buttons.
         */
        public BannerDisplayContent build() {
            if (heading == null && body == null) {
                throw new IllegalArgumentException("A banner needs a heading or a body");
            }
            return new BannerDisplayContent(this);
        }
    }
}
