/*
 * Collects matchers and an action list through a DSL, then produces an ActionUrlHandler; actions
 * must be set before build.
 */
package com.tormebex.nsdk.webview.urlhandler.action

import com.tormebex.nsdk.webview.urlhandler.MatcherBuilder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler

class ActionUrlHandlerBuilder internal constructor() {

    var actions: List<String>? = null
    var shouldContinue = true

    private val matchers: MutableSet<Matcher> = mutableSetOf()

    fun build(): UrlHandler {
        // A null actions list fails the build, while an empty list passes.
        val actions = actions ?: throw IllegalArgumentException("Actions need to be initialized.")
        return ActionUrlHandler(shouldContinue, matchers, actions)
    }

    fun matchers(block: MatcherBuilder.() -> Unit) {
        val builder = MatcherBuilder().apply(block)
        matchers += builder.matchers
    }
}
