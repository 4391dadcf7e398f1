/*
 * Contract for sending the user to the system screen that controls package installs.
 */
package app.forceupdate.settings.service;

public interface SettingsNavigator {
    void showSettings();
}
