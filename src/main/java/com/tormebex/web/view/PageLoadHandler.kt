package com.tormebex.web.view

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.errorhandler.ErrorHandler
import com.tormebex.nsdk.webview.handler.WebPageHandler
import com.tormebex.web.interactor.MessageBusInteractor

/**
 * Follows the loads of the activity's page: a main-frame error shows the network error screen, a
 * page that finishes without one takes it away and shakes hands with the page's message bus.
 */
class PageLoadHandler(private val activity: WebActivity) : WebPageHandler, ErrorHandler {

    /**
     * Set by a main-frame error and cleared when the next page starts, so the finish of a failed
     * load keeps the error screen.
     */
    private var failed = false

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        failed = false
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!failed) {
            activity.hideNetworkError()
            (activity.connection as? MessageBusInteractor)?.handshake()
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, errorCode: Int, description: String) {
        // Subresource errors are ignored; only a failed main frame brings up the error screen.
        if (request.isForMainFrame) {
            failed = true
            activity.showNetworkError(errorCode)
        }
    }

    // SSL errors are answered by the SSL error handler the activity adds beside this one.
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {}
}
