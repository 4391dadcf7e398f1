/*
 * Parsed custom-tab handler config; an omitted shouldContinue defaults to false.
 */
package com.tormebex.nsdk.webview.config.parser.model

data class CustomTabUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean? = false
) : UrlHandlerModel
