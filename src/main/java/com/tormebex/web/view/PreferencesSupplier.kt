package com.tormebex.web.view

import app.common.settings.AppSettings
import app.common.settings.Preferences

/**
 * Reads the preferences on every call, so it never caches a stale instance.
 */
object PreferencesSupplier : () -> Preferences {
    override fun invoke(): Preferences {
        return AppSettings.sdkConfig.preferences
    }
}
