package com.tormebex.nsdk.webview.config.parser.model

/**
 * Url Handlers model.
 */
data class UrlHandlers(
    /**
     * The handlers order.
     */
    val order: List<String>?,
    /**
     * The handlers map.
     */
    val handlers: Map<String, UrlHandlerModel>?
)
