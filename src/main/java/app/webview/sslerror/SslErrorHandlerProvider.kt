/*
 * Each call creates a new SSL network error handler that reports through the app's error reporter.
 */
package app.webview.sslerror

import app.errorreporting.appInitializedErrorReporter
import app.webview.setup.SslNetworkErrorHandler
import com.tormebex.nsdk.webview.errorhandler.ErrorHandler

object SslErrorHandlerProvider {
    fun sslNetworkHandler(): ErrorHandler = SslNetworkErrorHandler(
        errorReporter = appInitializedErrorReporter()
    )
}
