/*
 * Matches any URL beginning with the stored prefix, so an empty prefix matches everything.
 */
package com.tormebex.nsdk.webview.urlmatcher

data class PrefixUrlMatcher(private val prefix: String) : UrlMatcher {
    override operator fun invoke(url: String): Boolean = url.startsWith(this.prefix)
}
