/*
 * A matcher is just a predicate on a URL string, so a plain lambda works as well as the data
 * classes.
 */
package com.tormebex.nsdk.webview.urlmatcher

typealias UrlMatcher = (String) -> Boolean
