package app.json

import app.json.gson.GsonJsonParser
import java.lang.reflect.Type

/**
 * Json parser module
 */
interface JsonParser {

    /**
     * The caller chooses T, and the result is cast to it without a check, so a wrong type only
     * fails where the value is used.
     */
    fun <T> parse(payload: String, type: Type): T

    fun toJsonString(obj: Any): String

    /**
     * Factory to create parser instances
     */
    companion object JsonParserFactory {
        /**
         * Creates new instance of parser with specified adapter strategies for objects of
         * provided classes. Any number of strategies for each type can be provided.
         *
         * Adapter strategy can be of two types - [JsonDeserializer] or [JsonSerializer]
         */
        fun newInstance(vararg adapterStrategies: Pair<Type, List<JsonTypeMarker>>): JsonParser {
            // Every strategy pair is passed on unchanged; order matters because later adapters
            // registered for the same type replace earlier ones.
            return GsonJsonParser(*adapterStrategies)
        }
    }
}
