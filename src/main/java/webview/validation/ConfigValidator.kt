/*
 * Treats a configuration string as valid when parsing it into a WebViewConfig succeeds; any
 * Exception is logged under the PARSER tag and yields false.
 */
package webview.validation

import com.tormebex.game.config.parserFunction
import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector

class ConfigValidator(private val parser: (String) -> WebViewConfig = parserFunction) : (String) -> Boolean {
    override fun invoke(configuration: String): Boolean {
        return try {
            parser(configuration)
            return true
        } catch (e: Exception) {
            WebViewLoggerInjector.logger.e("PARSER", "Parsing configuration error.", e)
            false
        }
    }
}
