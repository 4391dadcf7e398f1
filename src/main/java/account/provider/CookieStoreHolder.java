/*
 * Builds one shared SessionLogoutAction at class load from the platform CookieManager, wrapped in
 * CookieManagerHolder, and the shared analytics SessionManager.
 */
package account.provider;

import android.webkit.CookieManager;

import app.login.SessionLogoutAction;
import g.g.network.cookie.CookieManagerHolder;

public class CookieStoreHolder {

    public static SessionLogoutAction cookieStore = new SessionLogoutAction(
            new CookieManagerHolder(CookieManager.getInstance()), AnalyticsHolder.analytics);
}
