/*
 * Routes WebView navigation and page events through pluggable handler sets and logs each event.
 * Page-lifecycle callbacks go to every registered WebPageHandler and error callbacks to every
 * ErrorHandler, and the WebViewClient default runs only when the matching set is empty. URL
 * navigation goes through RequestDispatcher, using UrlHandlerExecutors built by pairing each
 * UrlHandler with the current ActionExecutor, so setActionExecutor rebuilds them. Resource
 * requests can be answered by an optional interceptor before the default runs. Handlers stay
 * registered until they are removed or clear() is called.
 */
package com.tormebex.nsdk.webview.client

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tormebex.nsdk.webview.DefaultWebResourceRequest
import com.tormebex.nsdk.webview.errorhandler.ErrorHandler
import com.tormebex.nsdk.webview.handler.RequestDispatcher
import com.tormebex.nsdk.webview.handler.UrlLoadingHandler
import com.tormebex.nsdk.webview.handler.WebPageHandler
import com.tormebex.nsdk.webview.logger.WebViewLogger
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor
import com.tormebex.nsdk.webview.urlhandler.urlHandlerExecutor
import com.tormebex.nsdk.webview.urlhandler.action.ActionExecutor

@Suppress("WeakerAccess", "unused")
internal class WhWebViewClient(private val logger: WebViewLogger = WebViewLoggerInjector.logger) : 
        WebViewClient(), UrlLoadingHandler {

    /**
     * Optional hook that shouldInterceptRequest consults first; when it is null, every request
     * goes to the default implementation. clear() leaves it set.
     */
    private var requestInterceptor: ((WebView, WebResourceRequest) -> WebResourceResponse?)? = null
    /**
     * toHandlerExecutable reads this when it builds an executor. It stays null until
     * setActionExecutor runs, so executors built before then receive null.
     */
    private var actionExecutor: ActionExecutor? = null
    
    /**
     * Holds the RequestDispatcher object itself, which onUrlLoading calls through its invoke
     * operator.
     */
    private val dispatchRequest = RequestDispatcher

    /**
     * These are sets, so registering an equal handler a second time adds nothing, and that handler
     * is still called once per event.
     */
    private val webPageHandlers: MutableSet<WebPageHandler> = mutableSetOf()
    private val errorHandlers: MutableSet<ErrorHandler> = mutableSetOf()
    /**
     * Kept next to urlHandlerExecutors so the executors can be rebuilt from the original handlers
     * when the ActionExecutor changes.
     */
    private val urlHandlers: MutableSet<UrlHandler> = mutableSetOf()
    /**
     * Declared as var because setActionExecutor replaces the whole set instead of editing it.
     */
    private var urlHandlerExecutors: MutableSet<UrlHandlerExecutor> = mutableSetOf()
    
    /**
     * With the plusAssign and minusAssign overloads, callers can write client += handler, and the
     * argument type selects the target set.
     */
    operator fun plusAssign(webPageHandler: WebPageHandler) {
        webPageHandlers.add(webPageHandler)
    }

    operator fun minusAssign(webPageHandler: WebPageHandler) {
        webPageHandlers.remove(webPageHandler)
    }
    
    /**
     * Returns the collection itself and calls function first only when it is empty. Callers then
     * run forEach over it: with no handlers the super call runs and the loop does nothing, and
     * with handlers only the handlers run. For example, with two WebPageHandlers registered,
     * onPageFinished calls both and skips super.onPageFinished.
     */
    private fun <T> runIfEmpty(collection: Collection<T>, function: (Collection<T>) -> Unit) = collection.apply {
        if (isEmpty()) {
            function(this)
        }
    }

    fun setRequestInterceptor(requestInterceptor: (WebView, WebResourceRequest) -> WebResourceResponse?) {
        this.requestInterceptor = requestInterceptor
    }

    /**
     * Stores the new ActionExecutor, then rebuilds every executor from urlHandlers, because each
     * executor was given the ActionExecutor value current when it was built. Handlers added
     * earlier therefore switch to the new one.
     */
    override fun setActionExecutor(actionExecutor: ActionExecutor) {
        this.actionExecutor = actionExecutor
        urlHandlerExecutors = urlHandlers.map {
            toHandlerExecutable(it)
        }.toMutableSet()
    }
    
    private fun toHandlerExecutable(urlHandler: UrlHandler) = urlHandlerExecutor(urlHandler, actionExecutor)
    
    /**
     * Records the handlers for later rebuilds and builds their executors now with whatever
     * ActionExecutor is current, which may be null.
     */
    override fun addUrlHandlers(vararg urlHandlers: UrlHandler) {
        this.urlHandlers.addAll(urlHandlers)
        urlHandlerExecutors.addAll(urlHandlers.map { toHandlerExecutable(it) })
    }

    /**
     * Same as the vararg overload, but takes a List.
     */
    override fun addUrlHandlers(urlHandlers: List<UrlHandler>) {
        this.urlHandlers.addAll(urlHandlers)
        urlHandlerExecutors.addAll(urlHandlers.map { toHandlerExecutable(it) })
    }

    operator fun plusAssign(errorHandler: ErrorHandler) {
        errorHandlers.add(errorHandler)
    }

    operator fun minusAssign(errorHandler: ErrorHandler) {
        errorHandlers.remove(errorHandler)
    }
    
    /**
     * Empties all four handler sets but keeps requestInterceptor and actionExecutor, so later
     * addUrlHandlers calls still bind the previous ActionExecutor.
     */
    fun clear() {
        webPageHandlers.clear()
        errorHandlers.clear()
        urlHandlers.clear()
        urlHandlerExecutors.clear()
        logger.d("WEBVIEWCLIENT", "WebViewClient cleared")
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        runIfEmpty(webPageHandlers) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }.forEach {
            it.doUpdateVisitedHistory(view, url, isReload)
        }
        // Logging runs after the handlers or super, so a handler that throws skips this log line.
        logger.d("WEBVIEWCLIENT", "Update visited history: $url")
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        runIfEmpty(webPageHandlers) {
            super.onFormResubmission(view, dontResend, resend)
        }.forEach {
            it.onFormResubmission(view, dontResend, resend)
        }
        logger.d("WEBVIEWCLIENT", "Form resubmitted")
    }

    override fun onLoadResource(view: WebView, url: String) {
        runIfEmpty(webPageHandlers) {
            super.onLoadResource(view, url)
        }.forEach {
            it.onLoadResource(view, url)
        }
        logger.v("WEBVIEWCLIENT", "Resource is loading: $url")
    }

    @TargetApi(23)
    override fun onPageCommitVisible(view: WebView, url: String) {
        runIfEmpty(webPageHandlers) {
            super.onPageCommitVisible(view, url)
        }.forEach {
            it.onPageCommitVisible(view, url)
        }
        logger.d("WEBVIEWCLIENT", "Page commit visible: $url")
    }

    override fun onPageFinished(view: WebView, url: String) {
        runIfEmpty(webPageHandlers) {
            super.onPageFinished(view, url)
        }.forEach {
            it.onPageFinished(view, url)
        }
        logger.d("WEBVIEWCLIENT", "Page finished: $url")
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        runIfEmpty(webPageHandlers) {
            super.onPageStarted(view, url, favicon)
        }.forEach {
            it.onPageStarted(view, url, favicon)
        }
        logger.d("WEBVIEWCLIENT", "Page started: $url")
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        runIfEmpty(webPageHandlers) {
            super.onReceivedClientCertRequest(view, request)
        }.forEach {
            it.onReceivedClientCertRequest(view, request)
        }
        logger.d("WEBVIEWCLIENT", "Received client cert request from ${request.host}")
    }

    /**
     * Converts the request-based callback into the handlers' errorCode and description form, so
     * ErrorHandlers receive one signature from both overloads.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        runIfEmpty(errorHandlers) {
            super.onReceivedError(view, request, error)
        }.forEach {
            @Suppress("DEPRECATION")
            it.onReceivedError(view, request, error.errorCode, error.description.toString())
        }
        logger.e("WEBVIEWCLIENT", "Received error while loading ${request.url}\n${error.description}")
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        runIfEmpty(webPageHandlers) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }.forEach {
            it.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
        logger.d("WEBVIEWCLIENT", "Received HTTP auth request from: $host")
    }

    /**
     * Uses errorHandlers, not webPageHandlers, like the other error callbacks.
     */
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        runIfEmpty(errorHandlers) {
            super.onReceivedHttpError(view, request, errorResponse)
        }.forEach {
            it.onReceivedHttpError(view, request, errorResponse)
        }
        logger.e("WEBVIEWCLIENT", "Received HTTP error while loading ${request.url}\n${errorResponse.reasonPhrase} ")
    }

    override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String?) {
        runIfEmpty(webPageHandlers) {
            super.onReceivedLoginRequest(view, realm, account, args)
        }.forEach {
            it.onReceivedLoginRequest(view, realm, account, args)
        }
        logger.d("WEBVIEWCLIENT", "Received login request from : $account")
    }
    
    /**
     * Registered handlers receive the SslErrorHandler and decide whether to proceed or cancel.
     * With none registered, the default implementation runs instead.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, sslError: SslError) {
        runIfEmpty(errorHandlers) {
            super.onReceivedSslError(view, handler, sslError)
        }.forEach {
            it.onReceivedSslError(view, handler, sslError)
        }
        logger.e("WEBVIEWCLIENT", "Received SSL error while loading ${sslError.url}\n$sslError")
    }
    
    // Handled if the default implementation or any handler handles it; handlers are skipped once handled
    @TargetApi(26)
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail) =
            webPageHandlers.fold(super.onRenderProcessGone(view, detail)) { handled, handler ->
                handled || handler.onRenderProcessGone(view, detail)
            }.apply { 
                // apply logs and then returns the folded Boolean unchanged as the method's result.
                logger.d("WEBVIEWCLIENT", "Render process gone") 
            }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        runIfEmpty(webPageHandlers) {
            super.onScaleChanged(view, oldScale, newScale)
        }.forEach {
            it.onScaleChanged(view, oldScale, newScale)
        }
        logger.d("WEBVIEWCLIENT", "Scale changed from: $oldScale to $newScale")
    }

    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
        runIfEmpty(webPageHandlers) {
            super.onUnhandledKeyEvent(view, event)
        }.forEach {
            it.onUnhandledKeyEvent(view, event)
        }
        logger.d("WEBVIEWCLIENT", "Key event unhandled: $event")
    }
    
    /**
     * The result is whatever RequestDispatcher returns for the current executors. Both
     * shouldOverrideUrlLoading overloads go through here.
     */
    override fun onUrlLoading(webview: WebView, request: WebResourceRequest) = 
            dispatchRequest(urlHandlerExecutors, webview, request)

    /**
     * A non-null response from the interceptor wins. If there is no interceptor, or it returns
     * null, the call falls back to super.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
            requestInterceptor?.invoke(view, request) ?: super.shouldInterceptRequest(view, request)

    // Overridden if the default implementation or any handler overrides it; handlers are skipped once overridden
    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent) =
            webPageHandlers.fold(super.shouldOverrideKeyEvent(view, event)) { overridden, handler ->
                overridden || handler.shouldOverrideKeyEvent(view, event)
            }.apply {
                logger.d("WEBVIEWCLIENT", "Should override key event: $event")
            }
            
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
            onUrlLoading(view, request).apply {
                // Inside apply, this is the Boolean result, which is logged and returned
                // unchanged.
                logger.d("WEBVIEWCLIENT", "Url loading: ${request.url}\nOverriden = $this")
            }
            
    /**
     * Wraps the bare url in DefaultWebResourceRequest so the String overload is served by the same
     * handler executors.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String) =
            onUrlLoading(view, DefaultWebResourceRequest(url)).apply {
                logger.d("WEBVIEWCLIENT", "Url loading (Deprecated): $url\nOverriden = $this")
            }
    
    /**
     * Legacy overload: failingUrl is wrapped in DefaultWebResourceRequest so handlers get the same
     * arguments as they do from the request-based overload.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        runIfEmpty(errorHandlers) {
            super.onReceivedError(view, errorCode, description, @Suppress("DEPRECATION") failingUrl)
        }.forEach {
            it.onReceivedError(view, DefaultWebResourceRequest(failingUrl), errorCode, description)
        }
        logger.e("WEBVIEWCLIENT", "Received error $errorCode while loading $failingUrl\n$description")
    }
}
