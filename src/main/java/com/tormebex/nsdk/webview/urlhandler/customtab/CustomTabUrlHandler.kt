/*
 * Handler whose matchers select URLs to open in a custom tab; shouldContinue is fixed to false.
 */
package com.tormebex.nsdk.webview.urlhandler.customtab

import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.action.Matcher

data class CustomTabUrlHandler(
    override val matchers: MutableSet<Matcher> = mutableSetOf()
) : UrlHandler() {

    override val shouldContinue = false
}
