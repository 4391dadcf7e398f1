// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.actions;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Actions by name; the built-in names start out with the built-in actions. */
public final class ActionRegistry {
    public static final String DEEP_LINK_ACTION = "deep_link_action";
    public static final String OPEN_EXTERNAL_URL_ACTION = "open_external_url_action";
    public static final String SHARE_ACTION = "share_action";

    private final Map<String, Action> actions = new HashMap<>();

    /**
     * Airship registers more default actions, tag actions among them; here only these three.
     */
    public ActionRegistry() {
        register(new DeepLinkAction(), DEEP_LINK_ACTION, "^d");
        register(new OpenExternalUrlAction(), OPEN_EXTERNAL_URL_ACTION, "^u");
        register(new ShareAction(), SHARE_ACTION, "^s");
    }

    /** Registers the action under every name given, replacing what stood there. */
    public synchronized void register(Action action, String... names) {
        for (String name : names) actions.put(name, action);
    }

    public synchronized Action getAction(String name) { return actions.get(name); }

    /** Runs the named action; false when none is registered or it declines the arguments. */
    public boolean run(String name, ActionArguments arguments) {
        Action action = getAction(name);
        return action != null && action.run(arguments);
    }

    static Uri parse(String value) { return value == null ? null : Uri.parse(value); }
}
