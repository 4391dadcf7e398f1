package com.tormebex.nsdk.webview.config.parser

import com.tormebex.nsdk.webview.config.parser.mapper.toUrlHandler
import com.tormebex.nsdk.webview.config.parser.model.UrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.UrlHandlers
import com.tormebex.nsdk.webview.config.parser.model.WebViewConfigResponse
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.google.gson.GsonBuilder
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Parsing class for taking a JSON representation of configuring a WebView.
 */
internal object WebViewConfigParser {

    /**
     * Registering against UrlHandlerModel makes every field of that declared type go through the
     * type-dispatching deserializer.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(
            UrlHandlerModel::class.java,
            UrlHandlerModelDeserializer()
        )
        .create()

    /**
     * Filter null values of [UrlHandlerModel].
     * The receiver is a [Map] of [UrlHandlerModel], or null.
     * @return [Map] of [UrlHandlerModel] without any null value.
     */
    private fun Map<String, UrlHandlerModel?>?.filterNullValues(): Map<String, UrlHandlerModel> {
        // Entries the deserializer rejected arrive as null values; removing them here keeps later
        // mapping free of null checks.
        val map = mutableMapOf<String, UrlHandlerModel>()
        // A null receiver (no "handlers" object in the JSON) gives an empty map rather than
        // failing.
        this?.forEach { (key, handler) ->
            handler?.let {
                map[key] = it
            }
        }
        return map
    }

    /**
     * Keys are kept unchanged so the order list can still find each handler after conversion.
     */
    private fun UrlHandlers?.toUrlHandlers(): Map<String, UrlHandler> =
        this?.handlers
            .filterNullValues()
            .mapValues { urlHandlerEntry ->
                urlHandlerEntry.toUrlHandler()
            }

    /**
     * When the "urlHandlers" section is absent, both the handler map and the order come out empty,
     * so the mapped config has no handlers.
     */
    private fun WebViewConfigResponse.toWebViewConfigModel() = WebViewConfigModel(
        userAgent = userAgent,
        urlHandlers = urlHandlers.toUrlHandlers(),
        order = urlHandlers?.order ?: emptyList()
    )

    /**
     * Parsing the data from an inputstream into a [WebViewConfigModel].
     *
     * @param inputStream The inputstream to decode into a WebViewConfigModel artifact.
     *
     * @return An instance of [WebViewConfigModel] after parsing the incoming JSON data.
     */
    fun parse(inputStream: InputStream): WebViewConfigModel = gson.fromJson(
        /* json = */ InputStreamReader(inputStream),
        /* classOfT = */ WebViewConfigResponse::class.java
    ).toWebViewConfigModel().also {
        // Empty or blank input makes fromJson return null, and the call on it then throws, so this
        // line is reached only after a successful parse.
        WebViewLoggerInjector.logger.d("PARSER", "Stream data parsed")
    }

    /**
     * Parsing the data from a JSON String into a [WebViewConfigModel].
     *
     * @param jsonData The JSON String to decode into a WebViewConfigModel artifact.
     *
     * @return An instance of [WebViewConfigModel] after parsing the incoming JSON data.
     */
    fun parse(jsonData: String): WebViewConfigModel = gson.fromJson(
        /* json = */ jsonData,
        /* classOfT = */ WebViewConfigResponse::class.java
    ).toWebViewConfigModel().also {
        // Same behavior as the stream overload: empty or blank JSON throws before this log.
        WebViewLoggerInjector.logger.d("PARSER", "JSON data parsed")
    }
}
