/*
 * Parsed header handler config: matchers, continue flag, and an optional string-to-string header
 * map.
 */
package com.tormebex.nsdk.webview.config.parser.model

data class HeaderUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean?,
    val headers: Map<String, String>?
) : UrlHandlerModel
