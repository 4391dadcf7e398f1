package app.json

/**
 * Reified extension realization to [JsonParser.parse] method
 */
inline fun <reified T> JsonParser.parse(payload: String) = parse<T>(payload, T::class.java)
