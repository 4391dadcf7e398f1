package com.tormebex.nsdk.webview.urlmatcher

/**
 * Requires the literal "://" after the scheme, so "mailto:" style URLs never match.
 */
data class SchemeUrlMatcher(private val scheme: String) : UrlMatcher {
    override operator fun invoke(url: String): Boolean = url.startsWith("$scheme://")
}
