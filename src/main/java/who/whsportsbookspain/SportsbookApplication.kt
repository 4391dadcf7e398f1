/*
 * Sets up every module at start in one fixed order, with the Spanish locale passed to the base
 * class. Most values come through setting, which prefers a JVM property named like the string
 * resource, so a test host can point the WHAPI and CAS hosts at its own server; raw reads whole
 * texts from raw resources. Global holders and analytics come first, then geolocation,
 * over-the-air updates, the account module and the authorization-required dispatcher; the URL
 * matcher, push and flow set-up at the end run only once a process, guarded by the companion's
 * flag.
 */
package who.whsportsbookspain

import account.model.AccountActions
import account.configuration.LinksConfiguration
import app.login.registration.defaults.RegistrationDefaults
import login.rememberdetails.translations.RememberDetailsTranslations
import account.model.AccountConfiguration
import account.model.entries.AccountEntries
import com.google.gson.Gson
import account.model.links.WhapiConfiguration
import account.model.links.WhapiLinks
import account.provider.AccountConfigurator
import analytics.appsflyer2.AppsFlyerProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import app.actions.dispatch.ActionDispatcher
import app.actions.dispatch.ActivityLauncher
import app.actions.dispatch.DispatcherRegistry
import app.device.Providers
import com.tormebex.account.activities.LoginActivity
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import g.g.network.cookie.CookieManagerHolder
import g.g.network.factory.OkHttpClientProvider
import okhttp3.OkHttpClient
import app.crypto.injection.CryptographerInitializers
import account.pin.factory.PinLoginFactory
import app.pin.config.PinConfiguration
import com.tormebex.account.pinlogin.activities.PinLoginActivity
import app.pin.config.PinConfigurationHolder
import cas.config.CasEndpointsConfiguration
import cas.config.CasLoginConfiguration
import com.tormebex.account.model.AuthenticationType
import com.tormebex.crypto.CryptoModuleConfigurator
import com.tormebex.web.view.WebActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import analytics.events.EventTracker
import analytics.facebook2.FacebookProvider
import analytics.newrelic.NewRelicErrorLogger
import analytics.newrelic.NewRelicModule
import analytics.tealium.TealiumConfig
import analytics.tealium2.TealiumProvider
import account.provider.AccountAnalyticsKt
import app.analytics.holder.EventTrackerHolder
import app.common.PinAnalyticsHolder
import app.config.UrlProviderHolder
import app.network.headers.DefaultHeaders
import app.webview.headers.HeadersProviderHolder
import app.config2.WhatsNewConfig
import app.config2.WhatsNewConfigHolder
import app.config3.EnvironmentBaseUrl
import app.config3.SpanishLocaleHolder
import app.context.AppContextHolder
import app.core.LocaleApplication
import app.geo.config.ConfigHolder
import app.geo.config.OnlineGeocodingFallback
import app.install.ContextInstaller
import app.logging.CompositeExceptionLogger
import app.logging.logcat.LogcatExceptionLogger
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
import com.tormebex.nsdk.push.analytics.actions.registerTrackingActions
import com.tormebex.networkerror.translations.Translations
import com.tormebex.ota.config.OverTheAirConfig
import com.tormebex.ota.flow.OverTheAirUpdateFlow
import com.tormebex.specialoffers.flow.SpecialOffersFlow
import com.tormebex.web.ota.UrlHandlerComponentInfo
import deeplink.DeepLinkSdk
import g.g.p0.h.strategy.Feature
import game.urlhandlers.GameUrlHandlers
import g.g.networkerror.di.NetworkErrorDefaults
import push.airship.Airship
import registry.AnalyticsRegistry
import push.airship.config.UrbanAirshipConfig
import push.airship.config.UrbanAirshipInAppConfig
import push.templates.RawPushTemplateProvider
import com.tormebex.taldenix.TaldeNix
import com.tormebex.taldenix.ota.TaldeNixConfigurationProvider
import taldeNix.config.TaldeNixConfig
import taldenix.config.TaldeNixConfigSerializer
import who.whbase.analytics.account.CommonAccountAnalytics
import who.whbase.analytics.adobe.CommonPushAnalytics
import who.whbase.analytics.appsflyer.AppsFlyerAnalytics
import who.whbase.analytics.facebook.FacebookAnalytics
import who.whbase.analytics.tealium.TealiumAnalyticsWrapperProvider
import who.whsportsbook.content.view.SportsbookActivity

/**
 * The app: forces the Spanish locale and runs the set-up of each module. Hosts, keys and the web
 * page's bridge names come from the settings resource; a system property named like the resource
 * (`settings_config_host` ...) overrides one for a run on this machine.
 */
class SportsbookApplication : LocaleApplication(SpanishLocaleHolder.spanishLocale) {

    /**
     * A getter, so each read builds a fresh array with a new module holding the token setting.
     */
    override val installers: Array<ContextInstaller>
        get() = arrayOf(NewRelicModule(applicationToken = setting(R.string.settings_newrelic_token)))

    /**
     * appContext, the JS bridge names and the JSON parser strategies are set before
     * super.onCreate, so they are in place for whatever the base class runs.
     */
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
        HeadersProviderHolder.headersProvider = DefaultHeaders(AppSettings.preferences)
        NetworkErrorDefaults.defaultState = Translations.default(this)
        AppsFlyerProvider.appsFlyerAnalytics = AppsFlyerAnalytics(this, setting(R.string.settings_appsflyer_dev_key))
        // Reads the provider of the instance set just above, so these two lines cannot swap.
        AppsFlyerProvider.appsFlyerCommonAnalytics = EventTracker(AppsFlyerProvider.appsFlyerAnalytics.provider)
        FacebookProvider.facebookAnalytics = FacebookAnalytics(this)
        TealiumProvider.tealiumAnalitycs = TealiumAnalyticsWrapperProvider(this, TealiumConfig.TealiumConfigBuilder.tealiumConfig()
            .withAccountName(setting(R.string.settings_tealium_account))
            .withProfileName(setting(R.string.settings_tealium_profile))
            .withEnvironment(setting(R.string.settings_tealium_environment))
            .withDataSourceId(setting(R.string.settings_tealium_datasource))
            .build())
        // Registers the three providers built above; every tracker from here on takes
        // AnalyticsRegistry.provider, so it must follow this call.
        AnalyticsRegistry.setAnalyticsProviders(
            AppsFlyerProvider.appsFlyerAnalytics.provider,
            FacebookProvider.facebookAnalytics.provider,
            TealiumProvider.tealiumAnalitycs.provider
        )
        EventTrackerHolder.tracker = CommonPushAnalytics(AnalyticsRegistry.provider)
        GeoChecker.setGeolocationAnalytics(setting(R.string.settings_analytics_app_name), AnalyticsRegistry.provider)
        // One instance serves as account tracker, PIN login tracker and PIN analytics tracker, so
        // all three report with the same app name through the same provider.
        CommonAccountAnalytics(setting(R.string.settings_analytics_app_name), AnalyticsRegistry.provider).let {
            AccountAnalyticsKt.setAccountAnalytics(it)
            AccountAnalyticsKt.setAccountPinAnalytics(it)
            PinAnalyticsHolder.setPinAnalytics(it)
        }
        // Errors go to logcat and to the remote error logger alike.
        AppContextHolder.exceptionLogger = CompositeExceptionLogger(LogcatExceptionLogger(), NewRelicErrorLogger())
        DeepLinkSdk.init(this, listOf(SportsbookActivity::class.java))
        GeolocationSetup.setupGeolocation(AppSettings.preferences)
        ConfigHolder.config.onlineGeocodingFallback = OnlineGeocodingFallback(
            baseUrl = setting(R.string.settings_geocoding_host),
            endpoint = setting(R.string.settings_geocoding_endpoint),
            longitudePlaceHolder = "{longitude}",
            latitudePlaceHolder = "{latitude}"
        )
        GeoChecker.setDefaultTranslations(this)
        // The version sent is this package's versionName, the two flags come from bool settings,
        // and each of the four components starts from the JSON of its raw resource.
        OverTheAirUpdater.init(
            OverTheAirConfig(
                setting(R.string.settings_app_alias),
                packageManager.getPackageInfo(packageName, 0).versionName,
                setting(R.string.settings_config_host),
                isRequired = AppSettings.preferences.flag(R.bool.settings_update_required),
                isGooglePlay = AppSettings.preferences.flag(R.bool.settings_google_play)
            ),
            listOf(
                UrlHandlerComponentInfo(raw(R.raw.ota_url_handlers)),
                GameUrlHandlers(raw(R.raw.ota_game_url_handlers)),
                TaldeNixConfig(raw(R.raw.ota_talde_nix)),
                FeatureToggleComponentInfo(raw(R.raw.ota_feature_toggles))
            )
        )
        OverTheAirUpdater.setDefaultTranslations(this)
        TaldeNix.configure(TaldeNixConfigurationProvider(this).configuration)
        // Each string of the whatsnew_features array becomes one Feature; showWhatsNewDialog's
        // condition is that this list is not empty.
        WhatsNewConfigHolder.configuration = WhatsNewConfig.Builder.whatsNewConfiguration().apply {
            newFeatures = resources.getStringArray(R.array.whatsnew_features).map(::Feature)
        }.build()
        // PIN login: on or off per settings_pin_login_enabled; read by the account set-up below.
        PinConfigurationHolder.configureWith(
            PinConfiguration(pinLoginEnabled = AppSettings.preferences.flag(R.bool.settings_pin_login_enabled))
        )
        // Account: the login hosts, the keystore cryptographer and the action handler.
        val whapiHost = setting(R.string.settings_whapi_host)
        // Both hosts are prefixed to bare paths below, so each must end with "/": a host "h/"
        // gives "h/whapi/tickets". LoginHostRunner sets them from its server's url("/").
        val casHost = setting(R.string.settings_cas_host)
        AccountConfigurator.configureWith(AccountConfiguration.Builder.accountConfiguration()
            .withWhapiConfiguration(WhapiConfiguration.Builder.whapiConfiguration()
                .withBaseUrl(whapiHost)
                .withEndpoints(WhapiLinks.Builder().build().apply {
                    internalTicketsLink = whapiHost + "whapi/tickets"
                    // ticketExchangeLink and logoutLink share one template that keeps the literal
                    // "{ticket}".
                    ticketExchangeLink = whapiHost + "whapi/tickets/{ticket}"
                    logoutLink = whapiHost + "whapi/tickets/{ticket}"
                    accountBalanceLink = whapiHost + "whapi/accounts/balance"
                })
                .withWhapiLogoutUrl(whapiHost + "whapi/logout")
                .withAuthTargetUrl(casHost + "cas/service")
                .withCasUrl(casHost + "cas/service")
                .build())
            .withCasLoginConfiguration(CasLoginConfiguration.CasLoginConfigurationBuilder.casLoginConfiguration()
                .withBaseAuthUrl(casHost)
                .withServiceUrl(casHost + "cas/service")
                .withCasEndpointsConfiguration(CasEndpointsConfiguration.CasEndpointsConfigurationBuilder.casEndpointsConfiguration()
                    .withLoginFormEndpoint("cas/login").withLoginEndpoint("cas/login").withSessionShareEndpoint("cas/share").build())
                .build())
            .withLinksConfiguration(LinksConfiguration.LinksConfigurationBuilder.linksConfiguration()
                .withRegister(setting(R.string.settings_link_register))
                .withAgeVerificationRules(setting(R.string.settings_link_age_verification))
                .withAccountRecovery(setting(R.string.settings_link_account_recovery))
                .build())
            .withAuthenticationType(AuthenticationType.valueOf(setting(R.string.settings_authentication_type)))
            // The account screen: its menu (entries open paths on the site), the login preferences it
            // offers (auto-login needs the keystore; the PIN when PIN login is on) and the action its
            // balance alarm broadcasts.
            .withAccountMenu(Gson().fromJson(raw(R.raw.account_menu), AccountEntries::class.java).apply {
                // Each entry's non-null action is a path put after the account host, e.g.
                // "deposit" becomes the host followed by "deposit"; an entry with no action keeps
                // null.
                entries.forEach { entry -> entry.action = entry.action?.let { setting(R.string.settings_account_host) + it } }
            })
            .withLoginPreferences(if (PinConfigurationHolder.pinConfiguration.pinLoginEnabled) listOf(0, 1, 2, 3) else listOf(0, 1, 2))
            .withKeystoreDependantPreferences(listOf(0))
            .withAccountActions(AccountActions.Builder.accountActions().withFetchBalance("$packageName.account.FETCH_BALANCE").build())
            .build())
        // Crypto set-up runs on a coroutine, so onCreate returns before the cryptographer may be
        // ready; RememberDetailsTest waits on cryptographerChecker().isAvailable for that.
        GlobalScope.launch { CryptoModuleConfigurator.init(CryptographerInitializers.cryptographerInitializer(this@SportsbookApplication)) }
        AppContextHolder.actionHandler = ActivityLauncher(WebActivity::class.java)
        // The remember-details dialog's texts; the login requests' cookies are the WebView's; the
        // login action opens the login screen, which dispatches the action it wraps once logged in.
        RegistrationDefaults.empty = RememberDetailsTranslations.default(this)
        OkHttpClientProvider.client = OkHttpClient.Builder().cookieJar(CookieManagerHolder(CookieManager.getInstance())).build()
        (Providers.vibratorProvider as DispatcherRegistry).dispatchers[ActionType.AUTHORIZATION_REQUIRED] = object : ActionDispatcher {
            // The one-argument form uses the application as context, a non-activity context, which
            // is why the login intent carries FLAG_ACTIVITY_NEW_TASK.
            override fun dispatch(exposedAction: ExposedAction) = dispatch(exposedAction, this@SportsbookApplication)
            // The Uri serves only the invalidCredentials flag; the next action is cut from the raw
            // string, so a nested "?" or "&" in the wrapped target stays intact.
            override fun dispatch(exposedAction: ExposedAction, context: Context) = Uri.parse(exposedAction.target).let { uri ->
                // The target stands whole after "url=" / "js=" as AuthorizationRequiredActionMapper writes it,
                // up to the flag InvalidCredentialsActionMapper may append.
                val query = exposedAction.target.substringAfter('?', "").removeSuffix("&invalidCredentials=true")
                // Only the first "=" splits kind from target, so "url=page?a=1" yields a
                // MAIN_WEB_VIEW action whose target is "page?a=1"; any other query passes next on
                // as null.
                val next = when {
                    query.startsWith("url=") -> ActionType.MAIN_WEB_VIEW
                    query.startsWith("js=") -> ActionType.JAVASCRIPT
                    else -> null
                }?.let { kind -> ExposedAction(ExposedAction.ExposedActionBuilder().apply { type = kind; target = query.substringAfter('=') }) }
                // A logged-out user whose login preference is the PIN logs in with the PIN.
                context.startActivity(if (PinLoginFactory.loginWithPinCheck().isValid) PinLoginActivity.pinLoginIntent(context, next)
                    else ActivityLauncher(LoginActivity::class.java).createIntent(context, exposedAction.target, Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("extraInvalidCredentials", uri.getBooleanQueryParameter("invalidCredentials", false))
                        .putExtra("next_action_extra", next))
            }
        }
        // The rest holds one instance a process, which a second Application (as under a test host)
        // must not set up again.
        if (processSetUp) return
        // Set before the calls below, so even if one of them throws, a later Application in the
        // same process returns early instead of repeating them.
        processSetUp = true
        UrlMatchersProvider.init(this)
        // Push keys and sender id come from settings; the templates are read from the
        // push_templates raw resource only on first use, through RawPushTemplateProvider's lazy
        // map.
        Airship.init(this, UrbanAirshipConfig(
            setting(R.string.settings_airship_app_key),
            setting(R.string.settings_airship_app_secret),
            setting(R.string.settings_fcm_sender_id)
        ), UrbanAirshipInAppConfig(RawPushTemplateProvider(this, R.raw.push_templates)))
        registerTrackingActions()
        FlowNavigatorProvider.flowNavigator
            .addFlow(GeolocationFlow())
            .addFlow(OverTheAirUpdateFlow())
            .addFlow(SpecialOffersFlow())
    }

    /**
     * The property key is the resource's entry name, so R.string.settings_cas_host is overridden
     * by a property "settings_cas_host", as LoginHostRunner sets; without one the string resource
     * is used.
     */
    private fun setting(id: Int): String =
        System.getProperty(resources.getResourceEntryName(id)) ?: getString(id)

    /**
     * Reads the whole raw resource as text and closes the reader through use; each call reads
     * afresh.
     */
    private fun raw(id: Int): String =
        resources.openRawResource(id).bufferedReader().use { it.readText() }

    private companion object {
        /**
         * Lives in the companion, so it is shared by every instance of the class, not kept per
         * Application object.
         */
        var processSetUp = false
    }
}
