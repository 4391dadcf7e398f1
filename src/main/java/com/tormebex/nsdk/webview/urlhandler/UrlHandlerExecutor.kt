/*
 * Pairs a UrlHandler with the work done on a match, handing matching and the continue flag to that
 * handler.
 */
package com.tormebex.nsdk.webview.urlhandler

import android.webkit.WebResourceRequest
import android.webkit.WebView

abstract class UrlHandlerExecutor(private val urlHandler: UrlHandler) {

    abstract fun handle(webView: WebView, request: WebResourceRequest): Boolean

    /**
     * Read once from the handler when the executor is constructed.
     */
    open val shouldContinue: Boolean = urlHandler.shouldContinue

    open fun isMatching(request: WebResourceRequest): Boolean {
        return urlHandler.isMatching(request)
    }
}
