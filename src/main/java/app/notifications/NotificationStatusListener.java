/*
 * Receives whether notifications ended up enabled or disabled.
 */
package app.notifications;

public interface NotificationStatusListener {
    void onNotificationsDisabled();

    void onNotificationsEnabled();
}
