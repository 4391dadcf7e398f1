/*
 * Extends the platform WebView with a WhWebViewClient and a WhWebChromeClient that it creates and
 * installs itself. Handler registration, request interception, action execution and configuration
 * are all forwarded to that client, and each add or remove is logged. Two XML attributes control
 * back-key handling and whether GONE is turned into INVISIBLE. clearAll resets the cache, the user
 * agent, the cookies and the client's own state.
 */
package com.tormebex.nsdk.webview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient

import com.tormebex.nsdk.webview.client.WhWebChromeClient
import com.tormebex.nsdk.webview.client.WhWebViewClient
import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.errorhandler.ErrorHandler
import com.tormebex.nsdk.webview.handler.WebPageHandler
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector.logger
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.R

open class WebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : android.webkit.WebView(context, attrs, defStyleAttr), WebViewExtensions {
    /**
     * Handlers registered through this view only take effect while this instance remains the
     * view's installed client.
     */
    private val webViewClient = WhWebViewClient()
    private val webChromeClient = WhWebChromeClient()

    /**
     * Force a "gone" visibility to be interpreted as "invisible" instead in
     * situations where you do not actually wish to remove the component from the window.
     */
    override var forceInvisibleInsteadOfGone = false

    override var canHandleBackButton: Boolean = true

    init {
        // In the layout editor preview, neither the attributes nor the clients are set up.
        if (!isInEditMode) {
            attrs?.let { initStyleableAttrs(context, it) }
            setWebViewClient(webViewClient)
            setWebChromeClient(webChromeClient)
        }
    }

    private fun initStyleableAttrs(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.WebView).apply {
            // The attribute defaults match the field initialisers, false and true. recycle must
            // come last because the TypedArray must not be read after it is released.
            forceInvisibleInsteadOfGone = getBoolean(R.styleable.WebView_forceGoneVisibilityToInvisible, false)
            canHandleBackButton = getBoolean(R.styleable.WebView_handleBackButton, true)
            recycle()
        }
    }

    /**
     * addWebPageHandler and plusAssign both reach the same private add, so they are
     * interchangeable. The same holds for the remove pair and for the error-handler methods.
     */
    override fun addWebPageHandler(webPageHandler: WebPageHandler) = add(webPageHandler)

    override fun plusAssign(webPageHandler: WebPageHandler) = add(webPageHandler)

    override fun removeWebPageHandler(webPageHandler: WebPageHandler) = remove(webPageHandler)

    override fun minusAssign(webPageHandler: WebPageHandler) = remove(webPageHandler)

    private fun add(webPageHandler: WebPageHandler) {
        webViewClient += webPageHandler
        logger.d("WEBVIEW", "WebPageHandler added")
    }

    private fun remove(webPageHandler: WebPageHandler) {
        webViewClient -= webPageHandler
        logger.d("WEBVIEW", "WebPageHandler removed")
    }

    /**
     * The vararg array is spread back into individual arguments when it is handed to the client.
     */
    override fun addUrlHandlers(vararg urlHandlers: UrlHandler) {
        webViewClient.addUrlHandlers(*urlHandlers)
        logger.d("WEBVIEW", "UrlLoadingHandlers added")
    }

    override fun addErrorHandler(errorHandler: ErrorHandler) = add(errorHandler)

    override fun plusAssign(errorHandler: ErrorHandler) = add(errorHandler)

    override fun removeErrorHandler(errorHandler: ErrorHandler) = remove(errorHandler)

    override fun minusAssign(errorHandler: ErrorHandler) = remove(errorHandler)

    private fun add(errorHandler: ErrorHandler) {
        webViewClient += errorHandler
        logger.d("WEBVIEW", "ErrorHandler added")
    }

    private fun remove(errorHandler: ErrorHandler) {
        webViewClient -= errorHandler
        logger.d("WEBVIEW", "WebErrorHandler removed")
    }

    override fun setRequestInterceptor(function: (android.webkit.WebView, WebResourceRequest) -> WebResourceResponse?) =
            webViewClient.setRequestInterceptor(function)

    override fun setActionExecutor(function: (String, android.webkit.WebView, WebResourceRequest) -> Boolean) =
            webViewClient.setActionExecutor(function)

    override fun setConfig(config: WebViewConfig) {
        // Given a default agent "A" and a config agent "B", the result is "A B". Calling setConfig
        // twice appends the config agent twice.
        config.userAgent?.let {
            // appends to the default user agent instead of replacing it
            settings.userAgentString = settings.userAgentString + " " + it
        }

        webViewClient.addUrlHandlers(config.urlHandlers)
        logger.d("WEBVIEW","WebViewConfig set to $config")
    }

    override fun clearAll(usePlatformNetworking: ((Boolean) -> Unit)?) {
        clearCache(true)
        // Setting null restores the platform's default user agent, which also drops any agent
        // appended by setConfig.
        settings.userAgentString = null
        // The callback receives whether cookies were removed. When no callback is given, null is
        // passed and the removal result is not reported.
        CookieManager.getInstance().removeAllCookies(usePlatformNetworking?.let { ValueCallback(it) })

        webViewClient.clear()

        logger.d("WEBVIEW","WebView cleared")
    }

    /**
     * The back key is consumed only when there is page history and handling is enabled. Otherwise
     * it falls through to super, so the host can handle it.
     */
    private fun shouldHandleBackButton() =
            canGoBack() && canHandleBackButton

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK && shouldHandleBackButton() -> {
                goBack()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * GONE becomes INVISIBLE only when the flag is set, so the view keeps its layout space.
     * VISIBLE and INVISIBLE pass through unchanged.
     */
    override fun setVisibility(visibility: Int) = super.setVisibility(when {
        forceInvisibleInsteadOfGone && visibility == View.GONE -> View.INVISIBLE
        else -> visibility
    })

    /**
     * Marking this final stops subclasses from overriding it; it still just calls through to the
     * platform method.
     */
    @Suppress("RedundantOverride") // to mark the super as final
    final override fun setWebViewClient(client: WebViewClient?) = super.setWebViewClient(client)
}
