/*
 * Creates base contexts for an Application or Activity, wrapping them in a configuration for a
 * forced locale when one is given. The Application version records that locale in LocaleOverride,
 * which the Activity version reads as its default, so the Application must be set up first for
 * activities to inherit it.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.content.Context
import app.locale.configuration.builder.LocaleConfiguration
import app.locale2.LocaleOverride
import java.util.Locale

fun Application.createBaseContextWithForcedLocale(base: Context, locale: Locale?): Context {
    // Fails with IllegalStateException once a base context is attached.
    check(this.baseContext == null) {
        "Base context is already set!"
    }

    // Stored so that Activity contexts fall back to the same locale by default.
    LocaleOverride.forcedLocale = locale

    return locale?.let {
        base.createConfigurationContext(
            LocaleConfiguration.createConfigurationForLocale(base.resources.configuration, locale)
        )
    } ?: base
}

fun Activity.createBaseContextWithForcedLocale(
    base: Context,
    locale: Locale? = LocaleOverride.forcedLocale
): Context {
    check(this.baseContext == null) {
        "Base context is already set!"
    }

    return locale?.let {
        base.createConfigurationContext(
            LocaleConfiguration.createConfigurationForLocale(base.resources.configuration, locale)
        )
    } ?: base
}
