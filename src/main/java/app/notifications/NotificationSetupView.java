/*
 * Lets a screen be told that notification setup has finished.
 */
package app.notifications;

public interface NotificationSetupView {
    void dispatchNotificationSettingSetupEnd();
}
