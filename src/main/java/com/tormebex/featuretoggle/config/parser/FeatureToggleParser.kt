/*
 * Supplies the JSON deserialization strategy for FeatureToggleConfig. Each flag is read as a
 * nullable boolean from the object reader, and a null falls back to true.
 */
package com.tormebex.featuretoggle.config.parser

import app.json.JsonDeserializer
import app.json.JsonObjectReader
import app.json.JsonTypeMarker
import java.lang.reflect.Type

object FeatureToggleParser {

    private val deserializer = object : JsonDeserializer<FeatureToggleConfig> {
        // Missing flags default to enabled.
        override fun deserialize(serializedObject: JsonObjectReader): FeatureToggleConfig {
            return FeatureToggleConfig(
                showAutologinAlertAfterRegistration = serializedObject.getBoolean("showAutologinAlertAfterRegistration") ?: true,
                enableTaldeNix = serializedObject.getBoolean("enableTaldeNix") ?: true
            )
        }
    }

    /**
     * Pairs the target type with its single deserializer so the JSON library can build this
     * config.
     */
    val featureToggleStrategy: Pair<Type, List<JsonTypeMarker>> = FeatureToggleConfig::class.java to listOf(deserializer)
}
