// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam;

import android.os.Bundle;

import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.json.JsonValue;

import java.util.Map;

public final class InAppActionUtils {
    private InAppActionUtils() {}

    /** Runs each named action from the registry with its value; metadata may be null. */
    public static void runActions(Map<String, JsonValue> actions, Bundle metadata) {
        if (actions == null) return;
        for (Map.Entry<String, JsonValue> entry : actions.entrySet()) {
            UAirship.shared().getActionRegistry().run(entry.getKey(),
                    new ActionArguments(entry.getValue() == null ? null : entry.getValue().getString(), metadata));
        }
    }

    public static void runActions(ButtonInfo buttonInfo) {
        if (buttonInfo != null) runActions(buttonInfo.getActions(), null);
    }
}
