/*
 * Callback with one no-argument method for the end of notification settings setup.
 */
package notifications.settings.ui;

public interface SetupEndListener {
    void onNotificationSettingsSetupEnd();
}
