package com.tormebex.nsdk.webview

import android.content.Context
import browser.BrowserLauncher

/**
 * Opens a url in a Custom Tab; the launcher's result code is not used.
 */
object CustomTabHelper : (Context, String) -> Unit {
    override fun invoke(context: Context, url: String) {
        BrowserLauncher.getInstance(context).openInCustomTabs(url) {}
    }
}
