/*
 * Builds one Gson instance from pairs of a type and its strategy list, and uses it for both
 * parsing and serializing through GsonInstrumentation. Each JsonDeserializer or JsonSerializer
 * strategy is wrapped in an adapter that receives this parser, while other JsonTypeMarker kinds
 * are skipped.
 */
package app.json.gson

import app.json.JsonDeserializer
import app.json.JsonParser
import app.json.JsonSerializer
import app.json.JsonTypeMarker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type

/**
 * Implementation of Json parsing using [Gson] lib
 */
@Instrumented
class GsonJsonParser(vararg adapterStrategies: Pair<Type, List<JsonTypeMarker>>) : JsonParser {

    val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        for ((first, second) in adapterStrategies) {
            for (item in second) {
                val adapter = when (item) {
                    is JsonDeserializer<*> -> { ObjectDeserializer<Any>(this, item) }
                    is JsonSerializer<*> -> { JsonSerializerAdapter<Any>(this, item) }
                    else -> null
                }
                if (adapter != null) {
                    gsonBuilder.registerTypeAdapter(first, adapter)
                }
            }
        }
        // gson is set only after every adapter is registered; the adapters got this before that
        // point, so they must read parser.gson at call time, as ObjectDeserializer does.
        gson = gsonBuilder.create()
    }

    override fun <T> parse(payload: String, type: Type): T {
        return GsonInstrumentation.fromJson(gson, payload, type)
    }

    override fun toJsonString(obj: Any): String = GsonInstrumentation.toJson(gson, obj)
}
