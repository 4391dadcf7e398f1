/*
 * Returns the Preferences held by the global AppSettings SDK configuration, reading the property
 * on every call.
 */
package com.tormebex.web.view

import app.settings.AppSettings
import app.preferences.Preferences

object PreferencesSupplier : () -> Preferences {
    override fun invoke(): Preferences {
        return AppSettings.sdkConfig.preferences
    }
}
