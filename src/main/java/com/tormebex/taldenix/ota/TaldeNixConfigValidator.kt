/*
 * Reports whether a configuration string parses into a TaldeNixConfig and discards the parsed
 * value. Any Exception is logged and turned into false instead of being thrown.
 */
package com.tormebex.taldenix.ota

import android.util.Log
import app.json.JsonParserHolder
import app.json.parse
import taldenix.config.TaldeNixConfig

internal class TaldeNixConfigValidator(
    private val parser: (String) -> TaldeNixConfig = JsonParserHolder.getParser()::parse
) : (String) -> Boolean {

    override fun invoke(configuration: String): Boolean =
        try {
            parser.invoke(configuration)
            true
        } catch (e: Exception) {
            Log.e("RATE_MY_APP_PARSER", "Parsing configuration error.", e)
            false
        }
}
