/*
 * Default page callbacks for a WebView client: most do nothing, while client certificate, HTTP
 * auth and form resubmission requests are declined.
 */
package com.tormebex.nsdk.webview.handler

import android.graphics.Bitmap
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

interface WebPageHandler {
	fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {}
	fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {}
	fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
		request.cancel()
	}
	fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
		handler.cancel()
	}
	fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
		// Sending the dontResend message tells WebView not to post the form data again.
		dontResend.sendToTarget()
	}
	fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String?) {}
	fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
	fun onPageFinished(view: WebView, url: String) {}
	fun onLoadResource(view: WebView, url: String) {}
	fun onPageCommitVisible(view: WebView, url: String) {}
	fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {}
	/**
	 * Returning false leaves the key event for WebView to handle.
	 */
	fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean = false
	/**
	 * Returning false reports the render process loss as unhandled, which lets the app be
	 * terminated.
	 */
	fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean = false
}
