package com.tormebex.nsdk.webview.config

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * A representation of the remote configuration data for
 * handling the [android.webkit.WebView] object.
 *
 * @property userAgent The user agent to be used by the [android.webkit.WebView].
 * @property urlHandlers A list of UrlHandlers that will process clicked URLs from the WebView.
 */
data class WebViewConfig(
    var userAgent: String? = null,
    val urlHandlers: List<UrlHandler> = emptyList()
)
