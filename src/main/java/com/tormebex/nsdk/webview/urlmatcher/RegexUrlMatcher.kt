/*
 * Matches when the pattern occurs anywhere in the URL, not just across all of it, and recompiles
 * the regex on every call.
 */
package com.tormebex.nsdk.webview.urlmatcher

data class RegexUrlMatcher(private val regexString: String) : UrlMatcher {
    override operator fun invoke(url: String): Boolean = regexString.toRegex().containsMatchIn(url)
}
