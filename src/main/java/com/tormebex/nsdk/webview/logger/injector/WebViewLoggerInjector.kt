package com.tormebex.nsdk.webview.logger.injector

import com.tormebex.nsdk.webview.logger.NoOpWebViewLogger
import com.tormebex.nsdk.webview.logger.WebViewLogger

/**
 * Inject a custom [WebViewLogger] implementation.
 */
object WebViewLoggerInjector {

    /**
     * By default no logs are produced.
     * If you set a new value, logs will be sent to that new implementation.
     */
    var logger: WebViewLogger = NoOpWebViewLogger
}
