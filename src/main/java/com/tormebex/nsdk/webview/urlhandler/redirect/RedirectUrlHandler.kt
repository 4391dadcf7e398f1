/*
 * Holds the redirect destination and URL matchers; shouldContinue starts false but, as a var, can
 * be reassigned.
 */
package com.tormebex.nsdk.webview.urlhandler.redirect

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

data class RedirectUrlHandler internal constructor(
    val destination: String,
    override val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()
) : UrlHandler() {
    override var shouldContinue: Boolean = false
}
