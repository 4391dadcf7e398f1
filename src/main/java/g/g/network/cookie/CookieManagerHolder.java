package g.g.network.cookie;

import android.webkit.CookieManager;

/**
 * Wraps a WebView cookie manager behind the cookie store type.
 */
public class CookieManagerHolder implements CookieStore {
    public final CookieManager cookieManager;

    public CookieManagerHolder(final CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
