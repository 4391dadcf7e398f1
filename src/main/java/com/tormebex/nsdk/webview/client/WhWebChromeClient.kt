/*
 * Opens the link behind a new-window request through CustomTabHelper instead of creating a WebView
 * window. The link comes from the WebView hit test, except for image hits, where the anchor href
 * is fetched through requestFocusNodeHref.
 */
package com.tormebex.nsdk.webview.client

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.tormebex.nsdk.webview.CustomTabHelper

internal class WhWebChromeClient : WebChromeClient() {

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        val hitTestResult = view.hitTestResult
        if (hitTestResult.type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                && hitTestResult.type != WebView.HitTestResult.IMAGE_TYPE) {
            val data = hitTestResult.extra
            if (data != null) {
                CustomTabHelper.invoke(view.context, data)
            }
        } else {
            // Image hits carry the image source as extra, so ask the WebView for the link target instead
            val message: Message = view.handler.obtainMessage()
            view.requestFocusNodeHref(message)
            val url = message.data.getString("url")
            if (!url.isNullOrEmpty()) {
                CustomTabHelper.invoke(view.context, url)
            }
        }
        // Returning false tells the WebView that no window was created, so resultMsg is never
        // sent.
        return false
    }

}
