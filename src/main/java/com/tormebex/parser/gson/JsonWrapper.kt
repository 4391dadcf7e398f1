/*
 * Adapts a Gson JsonElement to the JsonObjectReader interface so callers can read and write typed
 * values by key. The wrapped element can change. The as* methods replace it with a primitive,
 * while the put* and get* methods treat it as a JSON object, so after an as* call they throw from
 * asJsonObject. Scalar, list and map getters go through getMapped and return null for a missing or
 * JSON-null key. Nested objects come back as new wrappers around the child element with the same
 * Gson.
 */
package com.tormebex.parser.gson

import app.json.JsonObjectReader
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * It defaults to an empty JsonObject, so a new wrapper can take put* calls right away.
 */
internal class JsonWrapper(private val gson: Gson, private var json: JsonElement = JsonObject()) : JsonObjectReader {
    /**
     * This holds whatever element the latest as* call set, or the object built up by put* calls.
     */
    val getJson get() = json

    /**
     * After asInt(3), for example, a putInt("a", 1) fails because the element is no longer an
     * object.
     */
    override fun asBoolean(value: Boolean) {
        json = JsonPrimitive(value)
    }

    override fun asDouble(value: Double) {
        json = JsonPrimitive(value)
    }

    override fun asFloat(value: Float) {
        json = JsonPrimitive(value)
    }

    override fun asInt(value: Int) {
        json = JsonPrimitive(value)
    }

    override fun asLong(value: Long) {
        json = JsonPrimitive(value)
    }

    override fun asString(value: String) {
        json = JsonPrimitive(value)
    }

    /**
     * Each array item is deserialized with the caller's Type. A value that is present but is not
     * an array makes asJsonArray throw.
     */
    override fun <T> getArrayList(key: String, type: Type) = getMapped(key) {
        ArrayList(it.asJsonArray.map { element -> gson.fromJson<T>(element, type) })
    }

    /**
     * Conversions follow Gson, so a string primitive such as "12" gives 12 from getInt. A value of
     * the wrong kind, such as an object, throws instead of giving null.
     */
    override fun getBoolean(key: String) = getMapped(key) { it.asBoolean }

    override fun getDouble(key: String) = getMapped(key) { it.asDouble }

    override fun getFloat(key: String) = getMapped(key) { it.asFloat }

    override fun getInt(key: String) = getMapped(key) { it.asInt }

    override fun getLong(key: String) = getMapped(key) { it.asLong }

    /**
     * The child wrapper holds the same element as this tree, so its put* calls change this tree
     * too. Its as* calls only rebind the child's own field.
     */
    override fun getSerializedObject(key: String): JsonObjectReader? = json.asJsonObject.run {
        if (has(key) && get(key) !is JsonNull) JsonWrapper(gson, get(key)) else null
    }

    override fun getString(key: String) = getMapped(key) { it.asString }

    /**
     * A parameterized HashMap<String, type> tells Gson the value type. Without it, the values
     * would come back in Gson's default shapes.
     */
    override fun <T> getStringMap(key: String, type: Type) = getMapped(key) {
        gson.fromJson<Map<String, T>>(
                it.asJsonObject,
                TypeToken.getParameterized(HashMap::class.java, String::class.java, type).type
        )
    }

    override fun isObject() = json.isJsonObject

    override fun isPrimitive() = json.isJsonPrimitive

    override fun <T> putArrayList(key: String, value: ArrayList<T>) {
        val arr = JsonArray()
        // A null tree is stored as JsonNull, so the array keeps one entry per list item.
        value.forEach { arr.add(gson.toJsonTree(it) ?: JsonNull.INSTANCE) }
        // Adding under a key that already exists replaces the old value, and the same holds for
        // every put* method.
        json.asJsonObject.add(key, arr)
    }

    override fun putBoolean(key: String, value: Boolean) {
        json.asJsonObject.add(key, JsonPrimitive(value))
    }

    override fun putDouble(key: String, value: Double) {
        json.asJsonObject.add(key, JsonPrimitive(value))
    }

    override fun putFloat(key: String, value: Float) {
        json.asJsonObject.add(key, JsonPrimitive(value))
    }

    override fun putInt(key: String, value: Int) {
        json.asJsonObject.add(key, JsonPrimitive(value))
    }

    override fun putLong(key: String, value: Long) {
        json.asJsonObject.add(key, JsonPrimitive(value))
    }

    override fun putSerializedObject(key: String, value: Any) {
        // The value is turned into a tree now, so later changes to the object do not reach the
        // JSON.
        json.asJsonObject.add(key, gson.toJsonTree(value) ?: JsonNull.INSTANCE)
    }

    override fun putString(key: String, value: String) {
        json.asJsonObject.add(key, JsonPrimitive(value))
    }

    // Applies the mapping only when the key is present and not a JSON null.
    private fun <T> getMapped(key: String, function: (JsonElement) -> T): T? =
            json.asJsonObject.run { if (has(key) && get(key) !is JsonNull) function(json.asJsonObject[key]) else null }
}
