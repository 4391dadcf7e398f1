/*
 * Reports whether a configuration string parses into FeatureToggleConfig. Any Exception from the
 * parser is logged and turned into false.
 */
package com.tormebex.featuretoggle.validator

import android.util.Log
import app.json.JsonParserHolder
import app.json.parse
import com.tormebex.featuretoggle.config.parser.FeatureToggleConfig

class FeatureToggleConfigValidator(
    private val parser: (String) -> FeatureToggleConfig = JsonParserHolder.getParser()::parse
) : (String) -> Boolean {
    companion object;
    override fun invoke(configuration: String): Boolean {
        return try {
            // The parsed result is discarded, because only whether parsing throws matters.
            parser(configuration)
            true
        } catch (e: Exception) {
            Log.e("FEATURE_TOGGLE_PARSER", "Parsing configuration error.", e)
            false
        }
    }
}
