/*
 * Lists the user actions that the settings screen passes to its view model.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.settings.viewmodel.data

internal enum class UIEvent {
    SETTINGS_CLICKED
}
