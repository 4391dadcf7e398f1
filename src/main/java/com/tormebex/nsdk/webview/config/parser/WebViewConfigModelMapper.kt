package com.tormebex.nsdk.webview.config.parser

import com.tormebex.nsdk.webview.config.WebViewConfig

/**
 * Mapping transformation for converting Parsable UrlHandlers to a useable list of UrlHandlers.
 *
 * @param order A list of UrlHandler keys that will allow you to re-sort the already existing
 * [WebViewConfigModel.order]. By default we use the list yielded from the parsed config.
 * Use this in case your config order of handlers was not set, or you want to re-order on the fly.
 * Keys without a matching handler are skipped.
 *
 * @return A new WebViewConfig object to be used for configuring the WebView.
 */
internal fun WebViewConfigModel.toWebViewConfig(
    order: List<String> = this.order
): WebViewConfig {
    // Output follows the order list, not the map; handlers whose keys are absent from order are
    // dropped, and a key listed twice yields that handler twice. With order ["b","x","a"] and
    // handlers {a, b}, the result is [b, a].
    return WebViewConfig(
        userAgent,
        order.mapNotNull { key -> urlHandlers[key] }
    )
}
