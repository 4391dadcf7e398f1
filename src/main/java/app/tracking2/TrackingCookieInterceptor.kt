/*
 * Watches intercepted URLs for the login page. When that page's cookies hold the tracking id, it
 * passes the account id to the callback; otherwise nothing happens.
 */
package app.tracking2

import app.interception.Interceptor
import app.ixnerix.CookieProvider
import app.ixnerix.getCookie

class TrackingCookieInterceptor(
    private val cookieManager: CookieProvider,
    private val accountIdCallback: (accountId: String) -> Unit
) : Interceptor {
    override fun intercept(url: String) {
        if (url.matches(loginUrl)) {
            val accountId = getCookie(ACCOUNT_ID, cookieManager.getCookies(url))

            if (accountId != null) {
                accountIdCallback(accountId)
            }
        }
    }

    companion object {
        /**
         * Tracking cookie, contain user account id
         */
        private const val ACCOUNT_ID = "trk_uid"

        /**
         * matches() requires the whole URL to fit this pattern; the scheme, the pre-production
         * suffix and the v2 segment are optional.
         */
        private val loginUrl = Regex("^(?:https?://)?auth.bookmaker(-pp[1-3])?\\.(es|it)\\.example/cas(/v2)?/login(.*)$")
    }
}
