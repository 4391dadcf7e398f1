package com.tormebex.nsdk.webview.config.parser

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * A representation of the remote configuration data for
 * handling the [android.webkit.WebView] object.
 *
 * @property userAgent The user agent to be used by the [android.webkit.WebView].
 * @property urlHandlers A set of UrlHandlers that will process clicked URLs from the WebView.
 */
internal data class WebViewConfigModel(
    var userAgent: String? = null,
    val urlHandlers: Map<String, UrlHandler> = emptyMap(),
    val order: List<String> = emptyList()
)
