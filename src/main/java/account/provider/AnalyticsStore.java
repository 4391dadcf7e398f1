/*
 * Shared default SessionSettings; AnalyticsHolder reads it once, when that class loads.
 */
package account.provider;

import account.session.SessionSettings;

public class AnalyticsStore {

    public static SessionSettings defaultStore = new SessionSettings();
}
