package app.json

import java.lang.reflect.Type

/**
 * Convenient holder class for [JsonParser].
 * To create the proper instance of parser use [JsonParser.JsonParserFactory]
 */
object JsonParserHolder {
    /**
     * The parser lives in a static field and is set at most once for the whole process.
     */
    @SuppressWarnings("ClassWriteStatic")
    private var parser: JsonParser? = null

    /**
     * Provides created [JsonParser] instance
     */
    fun getParser(): JsonParser {
        // This throws until init has been called, so init must run before any parsing.
        return requireNotNull(parser)
    }

    /**
     * Initializes [JsonParser] by creating it with provided adapter strategies
     * if [JsonParser] isn't created yet.
     *
     * Adapter strategy can be of two types - [JsonDeserializer] or [JsonSerializer]
     *
     * @param strategies pairs of classes with matching new adapter strategies to be used
     */
    fun init(vararg strategies: Pair<Type, List<JsonTypeMarker>>) {
        // Later calls to init are ignored, even when they pass different strategies; the first set
        // wins.
        if (parser == null) {
            parser = JsonParser.newInstance(*strategies)
        }
    }
}
