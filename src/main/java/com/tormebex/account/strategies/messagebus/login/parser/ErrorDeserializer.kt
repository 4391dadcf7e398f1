/*
 * Converts a JSON error object into an Error through Gson. deserialize passes a non-null element
 * on, errorFromJsonObject reads "code" (or an empty string) and "data", and payloadDataFrom picks
 * the payload shape. Missing keys and JSON nulls both count as absent.
 */
package com.tormebex.account.strategies.messagebus.login.parser

import com.tormebex.account.strategies.messagebus.login.model.Error
import com.tormebex.account.strategies.messagebus.login.model.PayloadData

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class ErrorDeserializer : JsonDeserializer<Error?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Error? = json?.let { errorFromJsonObject(json.asJsonObject) }

    private fun errorFromJsonObject(json: JsonObject) = Error(
        code = json.get("code") { it.asString } ?: "",
        data = payloadDataFrom(json.get("data"))
    )

    // Applies the function to the value under the key, unless the key is missing or holds a JSON null
    private fun <T> JsonElement.get(key: String, function: (JsonElement) -> T): T? {
        return this.asJsonObject.takeIf { it.has(key) }?.let { it.get(key).takeIf { it !is JsonNull } }?.let { function(it) }
    }

    private fun payloadDataFrom(json: JsonElement?): PayloadData? = json?.run {
        // For example, "data": "x" gives Url("x"), {"token":"t"} gives Token(token = "t", flag =
        // null), and an array gives null.
        when (this) {
            is JsonPrimitive -> PayloadData.Url(asString)
            is JsonObject -> PayloadData.Token(
                token = get("token") { it.asString },
                flag = get("flag") { it.asString }
            )
            else -> null
        }
    }

}
