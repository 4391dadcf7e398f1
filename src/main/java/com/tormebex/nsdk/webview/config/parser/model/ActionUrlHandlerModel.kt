/*
 * Parsed action handler config: matchers, optional continue flag, action strings.
 */
package com.tormebex.nsdk.webview.config.parser.model

data class ActionUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean?,
    val actions: List<String>?
) : UrlHandlerModel
