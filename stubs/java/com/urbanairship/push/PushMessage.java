// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The data of one push, as it came from the push provider. */
public final class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_SEND_ID = "com.urbanairship.push.PUSH_ID";
    /** Id of the Message Center message the push delivers. */
    public static final String EXTRA_RICH_PUSH_ID = "_uamid";
    /** URL of that message's HTML body. */
    public static final String EXTRA_RICH_PUSH_URL = "com.urbanairship.rich_push.url";
    public static final String EXTRA_RICH_PUSH_ICON = "com.urbanairship.rich_push.icon";
    /** Extras whose keys start with this go to the message's listing extras. */
    public static final String LISTING_PREFIX = "com.urbanairship.listing.";
    public static final String EXTRA_IN_APP_MESSAGE = "com.urbanairship.in_app";

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public String getExtra(String key) { return data.get(key); }

    public String getAlert() { return data.get(EXTRA_ALERT); }

    public String getTitle() { return data.get(EXTRA_TITLE); }

    public String getSendId() { return data.get(EXTRA_SEND_ID); }

    public String getRichPushMessageId() { return data.get(EXTRA_RICH_PUSH_ID); }

    public Bundle getPushBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) bundle.putString(e.getKey(), e.getValue());
        return bundle;
    }
}
