/*
 * Loads the handler's fixed destination for any request passed in, ignoring the request itself,
 * and always returns true.
 */
package com.tormebex.nsdk.webview.urlhandler.redirect

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

class RedirectUrlHandlerExecutor(private val handler: RedirectUrlHandler) :
    UrlHandlerExecutor(handler) {

    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        webView.loadUrl(handler.destination)
        return true
    }
}
