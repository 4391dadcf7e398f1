package app.inbox.api;

import app.core.settings.NotificationSettings;
import app.notifications2.NotificationStateObserver;

/**
 * Copies every notification enabled-state change into the given settings object.
 */
public final class InboxNotificationListener implements NotificationStateObserver {
    public final NotificationSettings settings;

    public InboxNotificationListener(NotificationSettings settings) {
        this.settings = settings;
    }

    @Override // app.notifications2.NotificationStateObserver
    public void onNotificationEnabledStateChanged(boolean isEnabled) {
        this.settings.setNotificationEnabled(isEnabled);
    }
}
