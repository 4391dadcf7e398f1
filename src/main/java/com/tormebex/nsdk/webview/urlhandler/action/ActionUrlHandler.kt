/*
 * Data holder that pairs URL matchers with the named actions to run; shouldContinue defaults to
 * true.
 */
package com.tormebex.nsdk.webview.urlhandler.action

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

data class ActionUrlHandler(
    override val shouldContinue: Boolean = true,
    override val matchers: MutableSet<Matcher> = mutableSetOf(),
    val actions: List<String> = emptyList()
) : UrlHandler()
