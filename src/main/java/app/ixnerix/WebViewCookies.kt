/*
 * Returns the WebView's cookie string for a URL, or an empty string when the URL or its cookies
 * are null.
 */
package app.ixnerix

import android.webkit.CookieManager

class WebViewCookies : CookieProvider {
    private val cookieManager: CookieManager = CookieManager.getInstance()

    override fun getCookies(baseUrl: String?) = baseUrl?.let { cookieManager.getCookie(it) } ?: ""
}
