/*
 * ExecuteWebActionReference passes this to openInCustomTabs; it forwards the result code to
 * onUrlRedirectionComplete.
 */
package com.tormebex.web.view

class LoadCustomTabsUrlCallback(private val activity: WebActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        activity.onUrlRedirectionComplete(result)
    }
}
