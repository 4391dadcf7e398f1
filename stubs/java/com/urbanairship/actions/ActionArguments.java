// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.actions;

import android.os.Bundle;

public final class ActionArguments {
    /**
     * Airship's value is an ActionValue, not a String.
     */
    private final String value;
    private final Bundle metadata;

    public ActionArguments(String value, Bundle metadata) {
        this.value = value;
        this.metadata = metadata == null ? new Bundle() : metadata;
    }

    /** The action's value, e.g. a URL or the text to share. */
    public String getValue() { return value; }

    /** Extra data about the run, e.g. the rich push message id under com.urbanairship.RICH_PUSH_ID_METADATA. */
    public Bundle getMetadata() { return metadata; }
}
