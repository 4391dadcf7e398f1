/*
 * Fetches this component's configuration string through an UpdateController, by default an
 * OverTheAirUpdater keyed by the game URL handlers' name.
 */
package game.urlhandlers

import android.content.Context
import app.ota.OverTheAirUpdater
import app.ota.UpdateController

class ConfigurationProvider(
    private val componentName: String = GameUrlHandlers.NAME,
    private val overTheAirForceUpdate: UpdateController = OverTheAirUpdater()
) {
    fun getConfiguration(context: Context): String = overTheAirForceUpdate.getConfiguration(context, componentName)
}
