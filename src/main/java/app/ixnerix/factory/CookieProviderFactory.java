/*
 * A single shared factory whose cookieManager call builds a new WebViewCookies provider each time,
 * typed as CookieProvider.
 */
package app.ixnerix.factory;

import app.ixnerix.CookieProvider;
import app.ixnerix.WebViewCookies;

import org.jetbrains.annotations.NotNull;

public final class CookieProviderFactory {
    public static final CookieProviderFactory instance = new CookieProviderFactory();

    @NotNull
    public final CookieProvider cookieManager() {
        return new WebViewCookies();
    }
}
