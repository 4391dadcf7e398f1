package com.tormebex.web.view

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tormebex.game.GameActivity

/**
 * Runs a named web action for a request; returns true when the action opened the url elsewhere.
 */
class ExecuteWebActionReference(private val activity: WebActivity) :
        (String, WebView, WebResourceRequest) -> Boolean {

    /**
     * Unknown actions fall through and return false, leaving the request to the WebView.
     */
    override fun invoke(action: String, webView: WebView, request: WebResourceRequest): Boolean {

        // The two browser actions and customOpenGame (which opens the game screen) return true;
        // logging and reconnect still let the WebView load the url.
        when (action) {
            "HTTP_CONNECTION" -> Log.w(
                    activity::class.java.simpleName, "HTTP WARNING. Requested url: ${request.url}"
            )

            "customOpenGame" -> {
                val customOpenGameUrl = request.url.toString()
                activity.startActivity(GameActivity.getIntent(activity, activity.baseUrl, customOpenGameUrl))
                return true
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
