/*
 * Runs over-the-air update checks. init must run first: it puts the force-update config and the
 * component list into shared static holders, and later configuration builds read the app name,
 * version and host back from ForceUpdateConfigInjector. App-version checks go to the
 * UpdateAvailabilityChecker. Component checks and config reads each build a fresh
 * ConfigurationUpdateConfig and go through the ConfigurationUpdateProvider. The update screen is
 * launched with request code 2000, and onResult turns the matching activity result into a boolean.
 */
package app.ota

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.configupdate.UpdateListener
import app.configupdate2.ConfigurationUpdateFacade
import app.configupdate2.ConfigurationUpdateProvider
import app.configupdate2.UpdateAvailabilityChecker
import app.configupdate2.UpdateCheckFacade
import app.locale3.SupportedLocales
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector
import com.tormebex.ota.config.OverTheAirConfig
import locale.LocaleExtractorHolder
import ota.forceupdate.VersionCheckListener
import ota.translations.OtaTranslations
import state.holder.StateHolder

class OverTheAirUpdater(
    private val forceUpdater: UpdateAvailabilityChecker,
    private val configurationUpdateProvider: ConfigurationUpdateProvider
) : UpdateController {

    companion object {

        /**
         * The force-update config keeps the locale found at this call, while component configs
         * look the locale up again each time they are built.
         */
        fun init(config: OverTheAirConfig, components: List<ComponentInfo2>) {
            ForceUpdateConfigInjector.forceUpdateConfig = ForceUpdateConfig(
                config.appAlias,
                config.appVersion,
                config.configHost,
                LocaleExtractorHolder.localeExtractor.getUserLocale(SupportedLocales),
                config.isRequired,
                config.isGooglePlay
            )
            this.components = components
        }

        /**
         * Replaces the whole shared StateHolder state with the default OTA translations for this
         * context.
         */
        fun setDefaultTranslations(context: Context) {
            StateHolder.state = OtaTranslations.default(context)
        }

        /**
         * Components whose configuration is checked for updates.
         */
        private var components = emptyList<ComponentInfo2>()
    }


    constructor() : this(UpdateCheckFacade(), ConfigurationUpdateFacade())

    private fun buildConfigurationUpdateConfig(components: List<ComponentInfo2>): ConfigurationUpdateConfig {
        val appName = ForceUpdateConfigInjector.forceUpdateConfig.appName
        val appVersion = ForceUpdateConfigInjector.forceUpdateConfig.appVersion
        val locale = LocaleExtractorHolder.localeExtractor.getUserLocale(SupportedLocales)
        // Each component's name, version and default config become a key, paired with an adapter
        // that validates against that same component.
        return ConfigurationUpdateConfig(
            appName,
            appVersion,
            ForceUpdateConfigInjector.forceUpdateConfig.configHost,
            locale,
            components.map { ComponentConfiguration(it.name, it.version, it.defaultConfig) to ConfigurationValidatorAdapter(it) }
                .toMap()
        )
    }

    /**
     * The callback receives whether a newer app version is available.
     */
    override fun checkAppUpdate(callback: (Boolean) -> Unit) {
        forceUpdater.checkIsNewVersionAvailable(AppVersionCheckCallback(callback))
    }

    /**
     * onUpdateCompleted runs when the listener reports an update, and the reported configs list is
     * ignored.
     */
    override fun checkComponentUpdate(context: Context, onUpdateCompleted: () -> Unit) {
        configurationUpdateProvider.configurationUpdate(context, buildConfigurationUpdateConfig(components))
            .fetchConfig(ComponentUpdateCallback(onUpdateCompleted))
    }

    /**
     * Builds a new update config on every call, so each lookup uses the components and locale
     * current at that moment.
     */
    override fun getConfiguration(context: Context, name: String): String {
        return configurationUpdateProvider.configurationUpdate(context, buildConfigurationUpdateConfig(components))
            .getConfig(name)
    }

    /**
     * Results for other request codes are ignored and the callback is not called. Any result other
     * than RESULT_OK, including a cancel, reports false.
     */
    override fun onResult(requestCode: Int, resultCode: Int, updateCallback: (Boolean) -> Unit) {
        if (requestCode == 2000) {
            updateCallback(resultCode == Activity.RESULT_OK)
        }
    }

    override fun showOtaScreen(activity: Activity) {
        // SINGLE_TOP with CLEAR_TOP reuses an existing update screen in the task instead of
        // stacking a new one on top.
        val intent = forceUpdater.getIntent(activity).apply {
            flags = flags +
                (Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // onResult matches this request code to recognise the update screen's result.
        activity.startActivityForResult(intent, 2000)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Bridges the SDK's version listener to a Kotlin lambda.
     */
    class AppVersionCheckCallback(private val callback: (Boolean) -> Unit) : VersionCheckListener {
        override fun onVersionCheckCompleted(isAvailable: Boolean) {
            callback(isAvailable)
        }
    }

    /**
     * Bridges the SDK's update listener to a no-argument completion lambda.
     */
    class ComponentUpdateCallback(private val onUpdateCompleted: () -> Unit) : UpdateListener {
        override fun onUpdate(configs: List<ComponentConfiguration>) {
            onUpdateCompleted()
        }
    }
}
