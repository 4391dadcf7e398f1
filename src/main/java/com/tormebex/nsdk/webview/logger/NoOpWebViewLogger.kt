package com.tormebex.nsdk.webview.logger

/**
 * Disables logging.
 */
object NoOpWebViewLogger : WebViewLogger {

    /**
     * Every level discards its input, including the throwable passed to e.
     */
    override fun v(tag: String, message: String) {
        // No implementation intended
    }

    override fun d(tag: String, message: String) {
        // No implementation intended
    }

    override fun w(tag: String, message: String) {
        // No implementation intended
    }

    override fun i(tag: String, message: String) {
        // No implementation intended
    }

    /**
     * The throwable is ignored as well, so errors vanish while this logger is installed.
     */
    override fun e(tag: String, message: String, throwable: Throwable?) {
        // No implementation intended
    }
}
