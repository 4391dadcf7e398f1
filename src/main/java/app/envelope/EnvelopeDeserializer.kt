/*
 * Rebuilds an Envelope from a JSON object by reading topic, timestamp, string headers and an
 * optional nested data object.
 */
package app.envelope

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.lang.reflect.Type

class EnvelopeDeserializer : JsonDeserializer<Envelope> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Envelope {
        val envelopeObj: JsonObject = json.asJsonObject

        // If the topic or timestamp key is missing, these lines throw instead of falling back to a
        // default.
        val topic: String = envelopeObj["topic"].asString
        val timestamp: Long = envelopeObj["timestamp"].asLong

        val headerObj: JsonObject = envelopeObj.getAsJsonObject("headers")
        // Each header value must be a JSON primitive; a nested object or array makes asString
        // throw.
        val headers: Map<String, String> = headerObj.entrySet().associate { it.key to it.value.asString }

        val dataElement: JsonElement? = envelopeObj["data"]
        // The payload is kept only as a JSON object re-serialized to a string, so an absent key or
        // JSON null gives null, while a primitive or array makes asJsonObject throw.
        val data: String? = dataElement?.takeIf { it !is JsonNull }?.asJsonObject?.toString()

        return Envelope(topic, timestamp, headers, data)
    }
}
