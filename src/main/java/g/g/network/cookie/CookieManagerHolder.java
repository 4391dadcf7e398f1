package g.g.network.cookie;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Wraps a WebView cookie manager behind the cookie store type; as an HTTP client's cookie jar it
 * shares the cookies of the app's requests with the WebView.
 */
public class CookieManagerHolder implements CookieStore, CookieJar {
    public final CookieManager cookieManager;

    public CookieManagerHolder(final CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            cookieManager.setCookie(url.toString(), cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String header = cookieManager.getCookie(url.toString());
        if (header != null) {
            for (String pair : header.split(";")) {
                Cookie cookie = Cookie.parse(url, pair.trim());
                if (cookie != null) cookies.add(cookie);
            }
        }
        return cookies;
    }
}
