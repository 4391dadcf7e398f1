/*
 * Subclasses supply a format template, and execute fills it with one argument, runs it through the
 * thread-safe WebView helper and logs it.
 */
package app.javascript

import android.webkit.WebView
import app.sdk.core.logging.registry.LoggerRegistry
import app.webview.threadSafelyEvaluateJavascript

abstract class JavascriptExecutor {

    abstract val template: String

    fun execute(view: WebView, argument: String = "") {

        // Only one argument is passed, so a template with two or more format specifiers throws
        // MissingFormatArgumentException.
        val script = String.format(template, argument)

        view.threadSafelyEvaluateJavascript(script)

        // When called off the main thread, this log can come before the posted script has run.
        LoggerRegistry.logger.d("JS", "Evaluated javascript: $script")
    }
}
