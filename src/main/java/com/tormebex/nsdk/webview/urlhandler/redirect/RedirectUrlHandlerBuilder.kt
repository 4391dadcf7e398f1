/*
 * Collects matchers and a required destination, then builds a RedirectUrlHandler; build throws
 * IllegalArgumentException when destination was never set.
 */
package com.tormebex.nsdk.webview.urlhandler.redirect

import com.tormebex.nsdk.webview.urlhandler.MatcherBuilder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler

class RedirectUrlHandlerBuilder {
    internal val matchers: MutableSet<(String) -> Boolean> = mutableSetOf()
    var destination: String? = null

    /**
     * Each call adds to the matchers already collected, so several blocks accumulate.
     */
    fun matchers(init: MatcherBuilder.() -> Unit) {
        matchers.addAll(MatcherBuilder().apply(init).matchers)
    }

    fun build(): UrlHandler {
        // The matcher set is copied, so later builder calls don't change the built handler.
        return destination?.let { destination ->
            RedirectUrlHandler(destination, matchers.toMutableSet())
        } ?: throw IllegalArgumentException("Destination needs to be initialized.")
    }
}
