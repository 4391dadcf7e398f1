/*
 * Holds one shared SessionManager built over AnalyticsStore's default settings at class load.
 */
package account.provider;

import account.session.SessionManager;

public class AnalyticsHolder {

    public static final SessionManager analytics = new SessionManager(AnalyticsStore.defaultStore);
}
