package com.tormebex.nsdk.webview.config.parser.model

/**
 * Web view configuration response payload.
 */
data class WebViewConfigResponse(
    val userAgent: String?,
    val urlHandlers: UrlHandlers?
)
