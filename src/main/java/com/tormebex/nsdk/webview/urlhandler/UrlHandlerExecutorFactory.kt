/*
 * Picks the UrlHandlerExecutor subclass that fits a UrlHandler's runtime type.
 */
package com.tormebex.nsdk.webview.urlhandler

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.nsdk.webview.urlhandler.action.ActionUrlHandler
import com.tormebex.nsdk.webview.urlhandler.action.ActionUrlHandlerExecutor
import com.tormebex.nsdk.webview.urlhandler.customtab.CustomTabUrlHandler
import com.tormebex.nsdk.webview.urlhandler.customtab.CustomTabUrlHandlerExecutor
import com.tormebex.nsdk.webview.urlhandler.header.HeaderUrlHandler
import com.tormebex.nsdk.webview.urlhandler.header.HeaderUrlHandlerExecutor
import com.tormebex.nsdk.webview.urlhandler.redirect.RedirectUrlHandler
import com.tormebex.nsdk.webview.urlhandler.redirect.RedirectUrlHandlerExecutor

/**
 * Only an ActionUrlHandler gets the executor callback, passed on even when it is null; the other
 * three handler kinds ignore it. Branches are tried in order, so the first matching type wins. Any
 * other UrlHandler subclass makes error() throw IllegalStateException.
 */
internal fun urlHandlerExecutor(
    handler: UrlHandler,
    executor: ((url: String, webView: WebView, request: WebResourceRequest) -> Boolean)? = null,
): UrlHandlerExecutor =
    when (handler) {
        is ActionUrlHandler -> ActionUrlHandlerExecutor(handler, executor)
        is HeaderUrlHandler -> HeaderUrlHandlerExecutor(handler)
        is RedirectUrlHandler -> RedirectUrlHandlerExecutor(handler)
        is CustomTabUrlHandler -> CustomTabUrlHandlerExecutor(handler)
        else -> error("Unsupported UrlHandler type.")
    }
