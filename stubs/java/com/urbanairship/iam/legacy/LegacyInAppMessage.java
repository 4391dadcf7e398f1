// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.legacy;

import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;
import com.urbanairship.push.PushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The in-app banner a push carries as JSON under PushMessage.EXTRA_IN_APP_MESSAGE: {"alert",
 * "duration" (ms), "position", "button_group", "on_click": {action: value}, "button_actions":
 * {button id: {action: value}}, "extra": {key: value}}.
 */
public final class LegacyInAppMessage {
    private final String id;
    private final String alert;
    private final Long duration;
    private final String placement;
    private final String buttonGroupId;
    private final Map<String, JsonValue> clickActionValues;
    private final Map<String, Map<String, JsonValue>> buttonActionValues;
    private final JsonMap extras;

    private LegacyInAppMessage(String id, JSONObject json) {
        this.id = id;
        alert = json.optString("alert", null);
        duration = json.has("duration") ? json.optLong("duration") : null;
        placement = json.optString("position", "bottom");
        buttonGroupId = json.optString("button_group", null);
        clickActionValues = values(json.optJSONObject("on_click"));
        buttonActionValues = new HashMap<>();
        JSONObject buttons = json.optJSONObject("button_actions");
        if (buttons != null) {
            for (Iterator<String> it = buttons.keys(); it.hasNext(); ) {
                String key = it.next();
                buttonActionValues.put(key, values(buttons.optJSONObject(key)));
            }
        }
        extras = new JsonMap(values(json.optJSONObject("extra")));
    }

    private static Map<String, JsonValue> values(JSONObject object) {
        Map<String, JsonValue> map = new HashMap<>();
        if (object == null) return map;
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            JSONObject nested = object.optJSONObject(key);
            map.put(key, JsonValue.wrap(nested != null ? new JsonMap(values(nested)) : object.optString(key)));
        }
        return map;
    }

    /** The push's in-app banner, or null when it carries none or it is not valid JSON. */
    public static LegacyInAppMessage fromPush(PushMessage pushMessage) {
        String payload = pushMessage.getExtra(PushMessage.EXTRA_IN_APP_MESSAGE);
        if (payload == null) return null;
        try {
            String id = pushMessage.getSendId() != null ? pushMessage.getSendId() : java.util.UUID.randomUUID().toString();
            return new LegacyInAppMessage(id, new JSONObject(payload));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() { return id; }

    public String getAlert() { return alert; }

    /** Milliseconds on screen; null for the default. */
    public Long getDuration() { return duration; }

    public String getPlacement() { return placement; }

    /** The notification action button group whose buttons the banner shows. */
    public String getButtonGroupId() { return buttonGroupId; }

    public Map<String, JsonValue> getClickActionValues() { return clickActionValues; }

    public Map<String, JsonValue> getButtonActionValues(String buttonId) {
        Map<String, JsonValue> values = buttonActionValues.get(buttonId);
        return values == null ? new HashMap<String, JsonValue>() : values;
    }

    public JsonMap getExtras() { return extras; }
}
