/*
 * Runs the URL handlers that match a request, in set iteration order, until one reports it should
 * not continue; the result says whether any of them handled it.
 */
package com.tormebex.nsdk.webview.handler

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor

object RequestDispatcher : (Set<UrlHandlerExecutor>, WebView, WebResourceRequest) -> Boolean {

	private fun log(request: WebResourceRequest) {
		WebViewLoggerInjector.logger.d("WEBVIEWCLIENT", "Handler invoked for ${request.url}")
	}

	override fun invoke(urlHandlerExecutors: Set<UrlHandlerExecutor>, webview: WebView, request: WebResourceRequest): Boolean {
		return urlHandlerExecutors.asSequence()
			.filter { it.isMatching(request) }
			.takeWhileInclusive { it.shouldContinue }
			.onEach { log(request) }
			.map { it.handle(webview, request) }
			.fold(false) { handled, result -> handled || result }
	}

	// Like takeWhile, but also yields the first element for which the predicate fails.
	private fun <T> Sequence<T>.takeWhileInclusive(predicate: (T) -> Boolean): Sequence<T> {
		var shouldContinue = true
		return takeWhile {
			// Keeps each element based on the previous element's verdict, so the first element
			// always passes and the one that stops the chain is still yielded.
			val result = shouldContinue
			shouldContinue = predicate(it)
			result
		}
	}
}
