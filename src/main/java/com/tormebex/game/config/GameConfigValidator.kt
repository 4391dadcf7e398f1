/*
 * Supplies the function that parses raw config text and converts the result into a WebViewConfig.
 */
package com.tormebex.game.config

import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig

val parserFunction: (String) -> WebViewConfig = { WebViewConfigParser.parse(it).toWebViewConfig() }
