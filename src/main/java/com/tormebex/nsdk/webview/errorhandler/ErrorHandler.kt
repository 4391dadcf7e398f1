/*
 * Default WebView error callbacks: SSL errors are refused, while load and HTTP errors are ignored
 * unless an implementer overrides them.
 */
package com.tormebex.nsdk.webview.errorhandler

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface ErrorHandler {
	fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
		// Cancelling rejects the certificate, so the page stops loading instead of proceeding.
		handler.cancel()
	}
	fun onReceivedError(view: WebView, request: WebResourceRequest, errorCode: Int, description: String) {

	}
	fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {

	}
}
