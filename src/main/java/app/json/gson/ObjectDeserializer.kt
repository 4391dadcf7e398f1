package app.json.gson

import app.json.JsonDeserializer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonDeserializer as GsonDeserializer
import com.tormebex.parser.gson.JsonWrapper
import java.lang.reflect.Type

/**
 * Object deserializer for [Gson] parser
 *
 * @property parser [Gson] parser instance used for deserialization
 * @property deserializer specified object deserializer that is used inside for extern parser
 * deserializator
 */
class ObjectDeserializer<T>(
    private val parser: GsonJsonParser,
    private val deserializer: JsonDeserializer<*>
) : GsonDeserializer<T> {
    /**
     * The element is wrapped with the parser's own Gson instance, so nested values reuse the
     * adapters registered there.
     */
    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): T {
        // cast to T is safe because we receive actual object type as input
        @Suppress("UNCHECKED_CAST")
        return deserializer.deserialize(
            JsonWrapper(
                parser.gson,
                json
            )
        ) as T
    }
}
