package com.tormebex.nsdk.webview

import android.net.Uri
import android.webkit.WebResourceRequest

/**
 * A simple [WebResourceRequest] implementation that is used when the request only has a string URL.
 */
internal data class DefaultWebResourceRequest(private val url: String) : WebResourceRequest {
    /**
     * The string is parsed on every call rather than once.
     */
    override fun getUrl(): Uri = Uri.parse(url)
    /**
     * Fixed values: always a main-frame GET with no redirect, no gesture and no headers.
     */
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    /**
     * A new empty map is returned on each call, so changes to it are not kept.
     */
    override fun getRequestHeaders() = mutableMapOf<String, String>()
}
