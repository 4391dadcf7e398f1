/*
 * Describes the URL-handler component through the ComponentInfo2 contract. It reports a fixed name
 * and version, returns the default configuration the caller supplies, and hands validation to a
 * predicate.
 */
package com.tormebex.web.ota

import app.ota.ComponentInfo2
import app.webview.parser.ConfigValidator

class UrlHandlerComponentInfo(private val defaultConfig: String, private val validator: (String) -> Boolean) : ComponentInfo2 {

    /**
     * The one-argument form uses ConfigValidator as that predicate, so it must be callable as
     * (String) -> Boolean.
     */
    constructor(defaultConfig: String) : this(defaultConfig, ConfigValidator())

    override fun validate(configuration: String) = validator(configuration)

    override fun getDefaultConfig() = defaultConfig
    override fun getName(): String = URL_HANDLER_NAME
    override fun getVersion(): String = URL_HANDLER_VERSION

    companion object {
        const val URL_HANDLER_NAME = "urlHandlers"
        const val URL_HANDLER_VERSION = "2.4.0"
    }
}
