package app.core

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo.CONFIG_LOCALE
import app.install.ContextInstaller
import app.locale.createBaseContextWithForcedLocale
import app.settings.AppSettings
import locale.LocaleExtractorHolder
import java.util.Locale

/**
 * Application that can force a [locale] on its base context and runs its [installers] on creation.
 */

open class LocaleApplication(private val locale: Locale? = null) : Application() {

    open val installers: Array<ContextInstaller>
        get() = emptyArray()
    open fun onLocaleChanged() {}

    private lateinit var currentConfig: android.content.res.Configuration

    /**
     * The forced locale must be applied before the base context is attached, so settings and the
     * locale extractor below see it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            this.createBaseContextWithForcedLocale(base, locale)
        )
        val appContext = baseContext
        AppSettings.init(appContext)
        // The extractor is held once a process; a second Application (as under a test host) keeps it.
        if (!extractorSet) {
            LocaleExtractorHolder.init(appContext)
            extractorSet = true
        }
    }

    private companion object {
        var extractorSet = false
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        // Compares against a copy taken on the previous change, so only a real locale switch
        // triggers onLocaleChanged.
        if ((newConfig.diff(currentConfig) and CONFIG_LOCALE) != 0)
            onLocaleChanged()
        super.onConfigurationChanged(newConfig)
        // A copy is stored because the framework may reuse the passed configuration object.
        currentConfig = android.content.res.Configuration(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        val config = resources.configuration
        // Must be set before any configuration change arrives, since onConfigurationChanged reads
        // it unguarded.
        currentConfig = android.content.res.Configuration(config)

        for (installer in installers) {
            installer.install(this)
        }
    }
}
