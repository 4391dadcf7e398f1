// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.push.notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationActionButtonGroup {
    private final List<NotificationActionButton> buttons;

    public NotificationActionButtonGroup(List<NotificationActionButton> buttons) {
        this.buttons = new ArrayList<>(buttons);
    }

    public List<NotificationActionButton> getNotificationActionButtons() {
        return Collections.unmodifiableList(buttons);
    }
}
