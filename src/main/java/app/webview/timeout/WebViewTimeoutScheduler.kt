/*
 * Runs onTimeout after a delay by posting one reused Runnable to the WebView, which cancel removes
 * again.
 */
package app.webview.timeout

import android.webkit.WebView

class WebViewTimeoutScheduler(
    private val webView: WebView
) : TimeoutScheduler {
    private val timeoutTask = Runnable {
        // The callback is read when the task runs, so a later assignment or null applies.
        onTimeout?.invoke()
    }

    override var onTimeout: (() -> Unit)? = null

    override fun schedule(delayMillis: Long) {
        webView.postDelayed(timeoutTask, delayMillis)
    }

    override fun cancel() {
        webView.removeCallbacks(timeoutTask)
    }
}
