package com.tormebex.nsdk.webview.logger

/**
 * Logging interface. Implement it to consume internal logs.
 */
interface WebViewLogger {

    /**
     * Verbose log level.
     */
    fun v(tag: String, message: String)

    /**
     * Debug log level.
     */
    fun d(tag: String, message: String)

    /**
     * Warning log level.
     */
    fun w(tag: String, message: String)

    /**
     * Information log level.
     */
    fun i(tag: String, message: String)

    /**
     * Error log level.
     */
    fun e(tag: String, message: String, throwable: Throwable? = null)

    /**
     * Named companion, so these tags are referenced as WebViewLogger.WEBVIEW and so on.
     */
    companion object TAG {
        // Tag strings passed as the tag argument to distinguish log sources.
        const val WEBVIEW = "WEBVIEW"
        const val CLIENT = "WEBVIEWCLIENT"
        const val PARSER = "PARSER"
    }
}
