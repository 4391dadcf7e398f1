/*
 * Gathers matchers from one or more matchers blocks, then builds a CustomTabUrlHandler.
 */
package com.tormebex.nsdk.webview.urlhandler.customtab

import com.tormebex.nsdk.webview.urlhandler.MatcherBuilder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.action.Matcher

class CustomTabUrlHandlerBuilder internal constructor() {

    private val matchers: MutableSet<Matcher> = mutableSetOf()

    fun build(): UrlHandler {
        return CustomTabUrlHandler().apply {
            // Copies the builder's matchers into the new handler's own set, so later builder calls
            // leave the built handler unchanged.
            this@CustomTabUrlHandlerBuilder.matchers.let(matchers::addAll)
        }
    }

    fun matchers(block: MatcherBuilder.() -> Unit) {
        val builder = MatcherBuilder().apply(block)
        matchers += builder.matchers
    }
}
