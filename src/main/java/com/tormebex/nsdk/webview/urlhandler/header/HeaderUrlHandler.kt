/*
 * Holds URL matchers and the header map that matched requests should carry; shouldContinue is
 * fixed at true.
 */
package com.tormebex.nsdk.webview.urlhandler.header

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

data class HeaderUrlHandler internal constructor(
    override val matchers: MutableSet<(String) -> Boolean> = mutableSetOf(),
    val headers: Map<String, String>
) : UrlHandler() {
    override val shouldContinue: Boolean = true
}
