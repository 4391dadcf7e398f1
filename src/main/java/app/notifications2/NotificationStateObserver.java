/*
 * Receives a new notification-enabled value, true or false.
 */
package app.notifications2;

public interface NotificationStateObserver {
    void onNotificationEnabledStateChanged(boolean enabled);
}
