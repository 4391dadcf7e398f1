package com.tormebex.web.view

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Runs a named web action for a request; returns true when the action opened the url elsewhere.
 */
class ExecuteWebActionReference(private val activity: WebActivity) :
        (String, WebView, WebResourceRequest) -> Boolean {

    /**
     * Unknown actions fall through and return false, leaving the request to the WebView.
     */
    override fun invoke(action: String, webView: WebView, request: WebResourceRequest): Boolean {

        // Only the two browser actions return true; logging, customOpenGame and reconnect still
        // let the WebView load the url.
        when (action) {
            "HTTP_CONNECTION" -> Log.w(
                    activity::class.java.simpleName, "HTTP WARNING. Requested url: ${request.url}"
            )

            "customOpenGame" -> {
                val customOpenGameUrl = request.url.toString()
            }

            "reconnect" -> activity.connection.reconnect()

            "openInCustomTabs" -> {
                activity.browserLauncher.openInCustomTabs(
                        request.url.toString(), LoadCustomTabsUrlCallback(activity)
                )
                return true
            }

            "openInExternalBrowser" -> {
                activity.browserLauncher.openInExternalBrowser(
                        request.url.toString(), OpenInExternalBrowserCallback(activity)
                )
                return true
            }
        }

        return false
    }
}
