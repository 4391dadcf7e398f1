package who.whsportsbookspain

import analytics.appsflyer2.AppsFlyerProvider
import analytics.events.EventTracker
import app.config.UrlProviderHolder
import app.config3.EnvironmentBaseUrl
import app.config3.SpanishLocaleHolder
import app.context.AppContextHolder
import app.core.LocaleApplication
import app.geolocation.GeolocationSetup
import app.json.JsonParserHolder
import app.ota.OverTheAirUpdater
import app.resources2.JsBridgeInitializer
import app.settings.AppSettings
import com.tormebex.alloweddomains.matcher.provider.UrlMatchersProvider
import com.tormebex.featuretoggle.config.parser.FeatureToggleParser
import com.tormebex.featuretoggle.validator.FeatureToggleComponentInfo
import com.tormebex.geolocation.domain.GeoChecker
import com.tormebex.geolocation.flow.GeolocationFlow
import com.tormebex.navigator.provider.FlowNavigatorProvider
import com.tormebex.networkerror.translations.Translations
import com.tormebex.ota.config.OverTheAirConfig
import com.tormebex.ota.flow.OverTheAirUpdateFlow
import com.tormebex.specialoffers.flow.SpecialOffersFlow
import com.tormebex.web.ota.UrlHandlerComponentInfo
import deeplink.DeepLinkSdk
import game.urlhandlers.GameUrlHandlers
import g.g.networkerror.di.NetworkErrorDefaults
import push.airship.Airship
import push.airship.config.UrbanAirshipConfig
import taldeNix.config.TaldeNixConfig
import taldenix.config.TaldeNixConfigSerializer
import who.whbase.analytics.appsflyer.AppsFlyerAnalytics
import who.whsportsbook.content.view.SportsbookActivity

/**
 * The app: forces the Spanish locale and runs the set-up of each module. Hosts, keys and the web
 * page's bridge names come from the settings resource; a system property named like the resource
 * (`settings_config_host` ...) overrides one for a run on this machine.
 */
class SportsbookApplication : LocaleApplication(SpanishLocaleHolder.spanishLocale) {

    override fun onCreate() {
        AppContextHolder.appContext = this
        JsBridgeInitializer.init(
            setting(R.string.settings_js_bridge_name),
            setting(R.string.settings_js_handshake_function),
            setting(R.string.settings_js_publish_function),
            setting(R.string.settings_js_subscribe_function),
            setting(R.string.settings_js_ready_action),
            setting(R.string.settings_js_available_payload)
        )
        JsonParserHolder.init(FeatureToggleParser.featureToggleStrategy, TaldeNixConfigSerializer.taldeNixStrategy)
        super.onCreate()

        UrlProviderHolder.urlProvider = EnvironmentBaseUrl(AppSettings.preferences)
        NetworkErrorDefaults.defaultState = Translations.default(this)
        AppsFlyerProvider.appsFlyerAnalytics = AppsFlyerAnalytics(this, setting(R.string.settings_appsflyer_dev_key))
        AppsFlyerProvider.appsFlyerCommonAnalytics = EventTracker(AppsFlyerProvider.appsFlyerAnalytics.provider)
        DeepLinkSdk.init(this, listOf(SportsbookActivity::class.java))
        GeolocationSetup.setupGeolocation(AppSettings.preferences)
        GeoChecker.setDefaultTranslations(this)
        OverTheAirUpdater.init(
            OverTheAirConfig(
                setting(R.string.settings_app_alias),
                packageManager.getPackageInfo(packageName, 0).versionName,
                setting(R.string.settings_config_host),
                isRequired = resources.getBoolean(R.bool.settings_update_required),
                isGooglePlay = resources.getBoolean(R.bool.settings_google_play)
            ),
            listOf(
                UrlHandlerComponentInfo(raw(R.raw.ota_url_handlers)),
                GameUrlHandlers(raw(R.raw.ota_game_url_handlers)),
                TaldeNixConfig(raw(R.raw.ota_talde_nix)),
                FeatureToggleComponentInfo(raw(R.raw.ota_feature_toggles))
            )
        )
        OverTheAirUpdater.setDefaultTranslations(this)
        // The rest holds one instance a process, which a second Application (as under a test host)
        // must not set up again.
        if (processSetUp) return
        processSetUp = true
        UrlMatchersProvider.init(this)
        Airship.init(this, UrbanAirshipConfig(
            setting(R.string.settings_airship_app_key),
            setting(R.string.settings_airship_app_secret),
            setting(R.string.settings_fcm_sender_id)
        ))
        FlowNavigatorProvider.flowNavigator
            .addFlow(GeolocationFlow())
            .addFlow(OverTheAirUpdateFlow())
            .addFlow(SpecialOffersFlow())
    }

    private fun setting(id: Int): String =
        System.getProperty(resources.getResourceEntryName(id)) ?: getString(id)

    private fun raw(id: Int): String =
        resources.openRawResource(id).bufferedReader().use { it.readText() }

    private companion object {
        var processSetUp = false
    }
}
