package com.tormebex.nsdk.webview.config.parser.model

/**
 * RedirectUrlHandlerModel Url Handler model.
 */
data class RedirectUrlHandlerModel(
    override val type: String,
    override val matchers: Matchers?,
    override var shouldContinue: Boolean?,
    val destination: String?
) : UrlHandlerModel
