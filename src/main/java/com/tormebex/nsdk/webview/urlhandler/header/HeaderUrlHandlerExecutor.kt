/*
 * Checks whether a request already carries every header of the handler, and if not reloads the
 * same URL with those headers added.
 */
package com.tormebex.nsdk.webview.urlhandler.header

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

class HeaderUrlHandlerExecutor(private val handler: HeaderUrlHandler) :
    UrlHandlerExecutor(handler) {

    /**
     * True only when request headers exist and each handler header appears with an equal value;
     * for example handler {A=1} against request {A=2} leaves {A=1} unmatched, giving false.
     */
    private fun WebResourceRequest.hasAllHandlerHeaders(): Boolean {
        return requestHeaders?.let { requestHeaders ->
            handler.headers.filterNot { headerEntry ->
                requestHeaders[headerEntry.key] == headerEntry.value
            }
        }?.isEmpty() == true
    }

    private fun WebResourceRequest.urlString(): String {
        return url.toString()
    }

    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        if (!request.hasAllHandlerHeaders()) {
            webView.loadUrl(request.urlString(), handler.headers)
        } else {
            return false
        }
        // Reports the request as handled once it has been reloaded with the headers.
        return true
    }
}
