/*
 * ExecuteWebActionReference passes this to openInExternalBrowser; it forwards the result code to
 * onUrlRedirectionComplete.
 */
package com.tormebex.web.view

class OpenInExternalBrowserCallback(private val activity: WebActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        activity.onUrlRedirectionComplete(result)
    }
}
