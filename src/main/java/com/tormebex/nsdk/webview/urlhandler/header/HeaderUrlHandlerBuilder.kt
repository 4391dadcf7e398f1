/*
 * Collects matchers and a required header map, then builds a HeaderUrlHandler; build throws
 * IllegalArgumentException when headers were never set.
 */
package com.tormebex.nsdk.webview.urlhandler.header

import com.tormebex.nsdk.webview.urlhandler.MatcherBuilder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler

class HeaderUrlHandlerBuilder {
    internal val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()
    var headers: Map<String, String>? = null

    /**
     * Each call adds to the matchers already collected, so several blocks accumulate.
     */
    fun matchers(init: MatcherBuilder.() -> Unit) {
        matchers.addAll(MatcherBuilder().apply(init).matchers)
    }

    fun build(): UrlHandler {
        // The matcher set is copied, so later builder calls don't change the built handler.
        return headers?.let { headers ->
            HeaderUrlHandler(matchers.toMutableSet(), headers)
        } ?: throw IllegalArgumentException("Headers need to be initialized.")
    }
}
