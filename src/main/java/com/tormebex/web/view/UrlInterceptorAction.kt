/*
 * Passes each requested URL, as a string, to every interceptor the activity has registered, in the
 * collection's iteration order.
 */
package com.tormebex.web.view

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

class UrlInterceptorAction(val activity: WebActivity) : (WebView, WebResourceRequest) -> WebResourceResponse? {

    override fun invoke(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        for (interceptor in activity.interceptors) {
            interceptor.intercept(url)
        }
        // The result is always null, so no interceptor can supply a response through this action.
        return null
    }
}
