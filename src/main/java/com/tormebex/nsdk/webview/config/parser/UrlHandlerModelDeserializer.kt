/*
 * Turns one JSON handler object into the concrete UrlHandlerModel subtype chosen by its "type"
 * string, serving as the Gson adapter that WebViewConfigParser registers. deserialize reads "type"
 * and passes it to deserializeHandler, which picks the model class and hands the parsing back to
 * the Gson context. A missing or unknown type logs a warning and yields null instead of throwing.
 */
package com.tormebex.nsdk.webview.config.parser

import com.tormebex.nsdk.webview.config.parser.model.ActionUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.CustomTabUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.HeaderUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.RedirectUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.UrlHandlerModel
import com.tormebex.nsdk.webview.logger.injector.WebViewLoggerInjector
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Custom deserializer for JSON string that will cover multiple
 * [UrlHandlerModel] available types.
 */
internal class UrlHandlerModelDeserializer : JsonDeserializer<UrlHandlerModel?> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): UrlHandlerModel? {
        // The cast throws ClassCastException when the element is an array or primitive rather than
        // an object.
        val jsonObject = jsonElement as JsonObject
        // The handler type is given in the [JsonObject] under the key "type", eg: { "type": "action" }.
        val jsonHandlerType = jsonObject["type"]

        return (jsonHandlerType?.let {
            deserializeHandler(jsonElement, context, jsonHandlerType)
        } ?: run {
            handleMissingType()
            null
        })
    }

    /* Called when the "type" key is missing or its handler could not be deserialized. */
    private fun handleMissingType() {
        WebViewLoggerInjector.logger.w(
            "PARSER",
            "Unable to parse: missing type of the handler."
        )
    }

    private fun deserializeHandler(
        jsonElement: JsonElement,
        context: JsonDeserializationContext,
        jsonHandlerType: JsonElement
    ): UrlHandlerModel? {
        // Matching is exact and case-sensitive, so "Action" or "customTab" fall through to the
        // else branch.
        return when (jsonHandlerType.asString) {
            "action" -> jsonElement.deserialize<ActionUrlHandlerModel>(context)
            "redirect" -> jsonElement.deserialize<RedirectUrlHandlerModel>(context)
            "header" -> jsonElement.deserialize<HeaderUrlHandlerModel>(context)
            "customtab" -> jsonElement.deserialize<CustomTabUrlHandlerModel>(context)
            else -> {
                WebViewLoggerInjector.logger.w(
                    "PARSER",
                    "Unsupported handler type: ${jsonHandlerType.asString}"
                )
                // A null handler is not an error here; WebViewConfigParser's filterNullValues
                // drops it from the handler map.
                null
            }
        }
    }

    /**
     * Gson is asked for the concrete subclass, whose exact-type registration does not match this
     * adapter, so parsing never recurses back into deserialize.
     */
    private inline fun <reified T : UrlHandlerModel> JsonElement.deserialize(context: JsonDeserializationContext): UrlHandlerModel =
        context.deserialize(this, T::class.java)
}
