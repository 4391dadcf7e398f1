/*
 * Turns a raw configuration string into a WebViewConfig by parsing it with WebViewConfigParser and
 * converting the parsed result.
 */
package com.tormebex.web.config

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig

internal val parserFunction: (String) -> WebViewConfig = { rawConfig ->
    WebViewConfigParser.parse(rawConfig).toWebViewConfig()
}
