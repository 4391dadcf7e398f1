package app.webview.parser

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector
import com.tormebex.web.config.parserFunction

/**
 * Configuration validator to validate that input raw text for config is valid. It's possible to inject different parsers
 * here.
 */
class ConfigValidator(private val parser: (String) -> WebViewConfig = parserFunction) : (String) -> Boolean {
    /**
     * The parsed result is discarded; only whether parsing throws decides validity, and any
     * exception is logged and mapped to false.
     */
    operator override fun invoke(configuration: String): Boolean {
        return try {
            parser(configuration)
            true
        } catch (e: Exception) {
            WebViewLoggerInjector.logger.e("PARSER", "Parsing configuration error.", e)
            false
        }
    }
}
