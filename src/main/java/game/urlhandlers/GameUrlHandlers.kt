/*
 * Describes the game URL handlers component to the update system: a fixed name and version, a
 * caller-supplied default configuration, and validation delegated to a string predicate.
 */
package game.urlhandlers

import webview.validation.ConfigValidator
import app.ota.ComponentInfo2

class GameUrlHandlers(
    private val defaultConfig: String,
    private val validator: (String) -> Boolean = ConfigValidator()
) : ComponentInfo2 {
    override fun getDefaultConfig() = defaultConfig

    override fun getName() = NAME

    override fun getVersion() = VERSION

    override fun validate(configuration: String): Boolean {
        return validator(configuration)
    }

    companion object {
        const val NAME = "gameUrlHandlers"
        const val VERSION = "1.0.0"
    }
}
