/*
 * Opens a matched request URL through an injectable invoker, which defaults to CustomTabHelper,
 * and reports whether the URL matched.
 */
package com.tormebex.nsdk.webview.urlhandler.customtab

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.CustomTabHelper
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

class CustomTabUrlHandlerExecutor(
    private val handler: CustomTabUrlHandler,
    private val customTabInvoker: (Context, String) -> Unit = CustomTabHelper
) : UrlHandlerExecutor(handler) {

    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        val match = matchUrl(request)

        // Only a match launches the tab; with no matchers, nothing opens and false is returned.
        if (match) {
            customTabInvoker.invoke(webView.context, urlString(request))
        }

        return match
    }

    // Any registered matcher that accepts the URL decides.
    private fun matchUrl(request: WebResourceRequest): Boolean {
        return handler.matchers.any { it.invoke(urlString(request)) }
    }

    /**
     * Turns the request's URL into a string, which is passed to every matcher and to the invoker.
     */
    private fun urlString(request: WebResourceRequest): String {
        return request.url.toString()
    }
}
