/*
 * Contract for routing URL loads: URL handlers are registered, an action executor is set, and
 * onUrlLoading gives a Boolean result for each request.
 */
package com.tormebex.nsdk.webview.handler

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.UrlHandler

interface UrlLoadingHandler {
	fun addUrlHandlers(vararg urlHandlers: UrlHandler)
	fun setActionExecutor(actionExecutor: (String, WebView, WebResourceRequest) -> Boolean)
	fun addUrlHandlers(urlHandlers: List<UrlHandler>)
	fun onUrlLoading(webview: WebView, request: WebResourceRequest): Boolean
}
