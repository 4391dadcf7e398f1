/*
 * Forwards each change of the notification-enabled state to a NotificationStateStore by passing
 * the new value straight to its setter. It keeps no state of its own beyond the store reference.
 */
package app.inbox.api;

import app.notifications2.NotificationStateObserver;

public final class InboxNotificationListener implements NotificationStateObserver {
    public final app.notifications2.NotificationStateStore settings;

    public InboxNotificationListener(app.notifications2.NotificationStateStore settings) {
        this.settings = settings;
    }

    @Override // app.notifications2.NotificationStateObserver
    public void onNotificationEnabledStateChanged(boolean isEnabled) {
        this.settings.setNotificationEnabled(isEnabled);
    }
}
