/*
 * Fetches the raw "featureToggles" configuration string from the update controller and parses it
 * on first access to configuration. The secondary constructor wires in the default updater and the
 * shared JSON parser.
 */
package com.tormebex.featuretoggle.ota

import android.content.Context
import app.json.JsonParserHolder
import app.json.parse
import app.ota.OverTheAirUpdater
import app.ota.UpdateController
import com.tormebex.featuretoggle.config.parser.FeatureToggleConfig

class FeatureToggleConfigurationProvider(
    private val context: Context,
    private val overTheAirUpdate: UpdateController,
    private val componentName: String,
    private val parser: (String) -> FeatureToggleConfig
) {

    /**
     * This value is computed once without synchronization, so it should be read from one thread.
     * If parsing throws, the exception reaches the caller.
     */
    val configuration by lazy(LazyThreadSafetyMode.NONE) {
        overTheAirUpdate.getConfiguration(context, componentName).let {
            parser(it)
        }
    }

    constructor(context: Context) : this(
        context,
        overTheAirUpdate = OverTheAirUpdater(),
        componentName = "featureToggles",
        parser = JsonParserHolder.getParser()::parse
    )
}
