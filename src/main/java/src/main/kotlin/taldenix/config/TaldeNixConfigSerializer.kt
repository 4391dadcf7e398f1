/*
 * Provides the JSON deserializer for TaldeNixConfig, exposed as a type-to-deserializer pair for
 * registration. It also rewrites the version number inside raw JSON text.
 */
package taldenix.config

import app.json.JsonDeserializer
import app.json.JsonObjectReader
import app.json.JsonTypeMarker
import com.tormebex.nsdk.taldenix.config.TaldeNixConfiguration
import java.lang.reflect.Type

object TaldeNixConfigSerializer {

    private val deserializer = object:JsonDeserializer<TaldeNixConfig>{
        override fun deserialize(serializedObject: JsonObjectReader): TaldeNixConfig {
            // Each absent field gets a default: version 1, interval 1000, showAgainOnUpdates
            // false, strategy AND, and no thresholds.
            val version = serializedObject.getInt("version") ?: 1
            val minEventInterval = serializedObject.getLong("minEventInterval") ?: 1000L
            val showAgainOnUpdates = serializedObject.getBoolean("showAgainOnUpdates") ?: false
            // The strategy name must match an EventStrategy constant exactly, or valueOf throws
            // IllegalArgumentException.
            val strategy = TaldeNixConfiguration.EventStrategy.valueOf(serializedObject.getString("strategy") ?: "AND")
            val eventsToThreshold = serializedObject.getStringMap<Int>("eventsToThreshold", Int::class.javaObjectType) ?: emptyMap()
            return TaldeNixConfig(version, minEventInterval, showAgainOnUpdates, strategy, eventsToThreshold)
        }
    }

    val taldeNixStrategy: Pair<Type, List<JsonTypeMarker>> = TaldeNixConfig::class.java to listOf(deserializer)

    private val versionRegex = Regex("\"version\":\\s*?(\\d+)")
    /**
     * Every "version": number match is replaced, not only the top-level one. For example,
     * updateVersion("{\"version\":3}", 5) gives {"version": 5}, with a space added after the
     * colon.
     */
    fun updateVersion(string: String, version: Int): String = versionRegex.replace(string, "\"version\": $version")
}
