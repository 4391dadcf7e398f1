/*
 * Fetches the URL-handler configuration string by asking an UpdateController for the component
 * registered under componentName.
 */
package com.tormebex.web.ota

import android.content.Context
import app.ota.OverTheAirUpdater
import app.ota.UpdateController

/**
 * By default this reads the urlHandlers component from a new OverTheAirUpdater; either value can
 * be passed in instead.
 */
class UrlHandlerConfigurationProvider(
    private val componentName: String = UrlHandlerComponentInfo.URL_HANDLER_NAME,
    private val overTheAirForceUpdate: UpdateController = OverTheAirUpdater()
) {
    /**
     * @return configuration String
     */
    fun getConfiguration(context: Context): String =
        overTheAirForceUpdate.getConfiguration(context, componentName)
}
