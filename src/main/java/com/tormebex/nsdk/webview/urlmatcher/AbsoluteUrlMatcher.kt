/*
 * Matches a URL only when it equals the stored string exactly, case included.
 */
package com.tormebex.nsdk.webview.urlmatcher

data class AbsoluteUrlMatcher(private val url: String) : UrlMatcher {
    override operator fun invoke(url: String): Boolean = this.url == url
}
