/*
 * Supplies the TaldeNix configuration by fetching the raw "taldeNix" component configuration from
 * the over-the-air updater and parsing it on first access.
 */
package com.tormebex.taldenix.ota

import android.content.Context
import app.json.JsonParserHolder
import app.json.parse
import app.ota.OverTheAirUpdater
import app.ota.UpdateController
import taldenix.config.TaldeNixConfig

internal class TaldeNixConfigurationProvider(
    private val context: Context,
    private val overTheAirUpdate: UpdateController,
    private val componentName: String,
    private val parser: (String) -> TaldeNixConfig
) {

    constructor(context: Context) : this(
        context,
        OverTheAirUpdater(),
        "taldeNix",
        JsonParserHolder.getParser()::parse
    )

    /**
     * NONE skips synchronization, so first access must come from a single thread. If fetching or
     * parsing throws, nothing is cached and the next access tries again.
     */
    private val configurationLazy: Lazy<TaldeNixConfig> = lazy(LazyThreadSafetyMode.NONE) {
        val configuration = overTheAirUpdate.getConfiguration(context, componentName)
        parser.invoke(configuration)
    }

    val configuration: TaldeNixConfig by configurationLazy
}
