// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.push.notifications;

import android.content.Context;

public final class NotificationActionButton {
    private final String id;
    private final int labelId;
    private final String label;

    /** labelId is a string resource, used when label is null. */
    public NotificationActionButton(String id, int labelId, String label) {
        this.id = id;
        this.labelId = labelId;
        this.label = label;
    }

    public String getId() { return id; }

    /** The label text, or null when there is none. */
    public String getLabel(Context context) {
        if (label != null) return label;
        return labelId != 0 ? context.getString(labelId) : null;
    }
}
