package app.webview.setup

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import app.logging.ExceptionLogger
import com.tormebex.nsdk.webview.errorhandler.ErrorHandler

/**
 * Reports an SSL error of the web content to the error reporter, then refuses the certificate as
 * the ErrorHandler default does.
 */
class SslNetworkErrorHandler(
    private val errorReporter: ExceptionLogger
) : ErrorHandler {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Reported before super, so the error is logged whatever the default does.
        errorReporter.logHandledException(TAG, "SSL error ${error.primaryError} for ${error.url}", SslException(error.toString()))
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Wraps the error text so the logger receives a Throwable.
     */
    private class SslException(message: String) : Exception(message)

    private companion object {
        const val TAG = "SSL"
    }
}
