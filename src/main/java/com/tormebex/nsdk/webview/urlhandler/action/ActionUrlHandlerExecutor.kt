package com.tormebex.nsdk.webview.urlhandler.action

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

class ActionUrlHandlerExecutor(
    private val handler: ActionUrlHandler,
    private val actionExecutor: ActionExecutor?
) : UrlHandlerExecutor(handler) {

    /**
     * Without an action executor nothing runs and the request is reported as not handled.
     */
    override fun handle(webView: WebView, request: WebResourceRequest): Boolean {
        // Every action is executed; the request counts as handled if any of them handled it.
        return actionExecutor?.let { executor ->
            handler.actions
                .asSequence()
                .map { action -> executor.invoke(action, webView, request) }
                .fold(false) { acc, result -> acc || result }
        } ?: false
    }
}
