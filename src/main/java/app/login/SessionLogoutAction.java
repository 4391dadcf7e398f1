/*
 * Clears session state locally: removes session cookies and flushes the cookie manager, then
 * clears the session manager. cookieJar must be a CookieManagerHolder and sessionHandler a
 * SessionManager, or a cast throws ClassCastException.
 */
package app.login;

import account.session.SessionHolder;
import account.session.SessionManager;
import g.g.network.cookie.CookieManagerHolder;
import g.g.network.cookie.CookieStore;

public class SessionLogoutAction implements LogoutAction {

    public CookieStore cookieJar;
    public SessionHolder sessionHandler;

    public SessionLogoutAction(CookieStore cookieJar, SessionHolder sessionHandler) {
        this.cookieJar = cookieJar;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public void logout() {
        ((CookieManagerHolder) cookieJar).cookieManager.removeSessionCookies(null);
        ((CookieManagerHolder) cookieJar).cookieManager.flush();
        ((SessionManager) sessionHandler).clear();
    }
}
