/*
 * Lists the operations the custom WebView exposes. Page and error handlers come in named add and
 * remove forms plus plusAssign and minusAssign forms. It also covers URL handlers, a request
 * interceptor, an action executor, configuration, full clearing, and two behaviour flags.
 */
package com.tormebex.nsdk.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.errorhandler.ErrorHandler
import com.tormebex.nsdk.webview.handler.WebPageHandler
import com.tormebex.nsdk.webview.urlhandler.UrlHandler

interface WebViewExtensions {

    fun addWebPageHandler(webPageHandler: WebPageHandler)

    /**
     * Has the same parameter type as addWebPageHandler. The error-handler plusAssign overload
     * below is told apart only by its parameter type.
     */
    fun plusAssign(webPageHandler: WebPageHandler)

    fun removeWebPageHandler(webPageHandler: WebPageHandler)

    fun minusAssign(webPageHandler: WebPageHandler)

    fun addUrlHandlers(vararg urlHandlers: UrlHandler)

    fun addErrorHandler(errorHandler: ErrorHandler)

    fun plusAssign(errorHandler: ErrorHandler)

    fun removeErrorHandler(errorHandler: ErrorHandler)

    fun minusAssign(errorHandler: ErrorHandler)

    fun setRequestInterceptor(function: (android.webkit.WebView, WebResourceRequest) -> WebResourceResponse?)

    fun setActionExecutor(function: (String, android.webkit.WebView, WebResourceRequest) -> Boolean)

    fun setConfig(config: WebViewConfig)

    /**
     * The default null lets callers omit the callback. Kotlin does not allow overrides to declare
     * their own defaults, so implementations inherit this one.
     */
    fun clearAll(usePlatformNetworking: ((Boolean) -> Unit)? = null)

    var canHandleBackButton: Boolean

    var forceInvisibleInsteadOfGone: Boolean
}
