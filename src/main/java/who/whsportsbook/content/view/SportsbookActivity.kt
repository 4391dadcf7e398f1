/*
 * Hosts the sportsbook web content and ties it to navigation, geolocation, analytics and a shared
 * action registry. Navigation starts only on a fresh launch. The foreground geolocation check, the
 * event dispatcher and the what's-new dialog wait until navigation finishes. Account-number
 * changes reach configureThirdPartyDependencies from both the cookie interceptor and a lifecycle
 * observer.
 */
package who.whsportsbook.content.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import account.setLoginSubject
import app.config.UrlProviderHolder
import app.interception.Interceptor
import navigation.flow.provider.BuilderHolder
import app.ixnerix.factory.CookieProviderFactory
import com.tormebex.geolocation.domain.GeoChecker
import com.tormebex.useraccount.lifecycle.UserAccountNumberChangeLifecycleObserver
import analytics.appsflyer2.AppsFlyerProvider
import analytics.tealium.SessionReadyListener
import analytics.tealium2.TealiumProvider
import app.bridge2.MessageBusBridge
import app.core.configureCommonThirdPartyDependencies
import app.subscribers.SubscribersProviderFactory
import app.tracking2.TrackingCookieInterceptor
import app.dispatch.EventDispatcher
import app.actions.dispatch.ActionDispatcher
import app.actions.dispatch.DispatcherRegistry
import app.device.Providers
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import who.whbase.view.ContentActivity
import who.whsportsbookspain.R

class SportsbookActivity : ContentActivity() {
    //Navigation
    val navigable by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access without locking (NONE), so it must be first read on the main
        // thread, as onCreate does.
        BuilderHolder.instance.get().build(this)
    }

    //Geolocation
    private val geolocation by lazy(LazyThreadSafetyMode.NONE) {
        GeoChecker(this)
    }

    private val taldeNixDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        EventDispatcher(this)
    }

    //Cookie Interceptor
    private val userIdCookieInterceptor: Interceptor = TrackingCookieInterceptor(CookieProviderFactory.instance.cookieManager()) {
        configureThirdPartyDependencies(it)
    }

    /**
     * Made with the activity's container view and set as the login subject while fields
     * initialise, before onCreate; the subscribers provider receives it too.
     */
    private val loginSubject = MessageBusBridge(this, R.id.container).apply {
        setLoginSubject(this)
    }

    /**
     * The actions a login hands on, for the main WebView: MAIN_WEB_VIEW loads its URL (a page's
     * own, or the url of whNative://main and whNative://main/reload, which reloads without one) and
     * JAVASCRIPT runs its script.
     */
    private val mainWebViewDispatcher = object : ActionDispatcher {
        override fun dispatch(exposedAction: ExposedAction) = dispatch(exposedAction, this@SportsbookActivity)
        override fun dispatch(exposedAction: ExposedAction, context: Context) {
            if (exposedAction.type == ActionType.JAVASCRIPT) return executeJavaScript(exposedAction.target)
            val uri = Uri.parse(exposedAction.target)
            // UrlValidatedActionFactory writes the url raw after "url=": all of it is the url.
            val url = if (uri.scheme == "whNative") exposedAction.target.substringAfter("?url=", "").ifEmpty { null } else exposedAction.target
            // A whNative target with neither a url nor path "/reload" does nothing.
            if (url != null) loadUrl(url) else if (uri.path == "/reload") webView().reload()
        }
    }

    init {
        // Added in init so the observer is attached before any lifecycle event reaches it.
        lifecycle.addObserver(UserAccountNumberChangeLifecycleObserver {
            configureThirdPartyDependencies(it)
        })
    }

    private val subscribers by lazy(LazyThreadSafetyMode.NONE) {
        SubscribersProviderFactory
            .getSubscribersProvider(this, loginSubject)
            .subscribers
    }

    private fun configureThirdPartyDependencies(accountNumber: String) {
        configureCommonThirdPartyDependencies(accountNumber)
        AppsFlyerProvider.appsFlyerAnalytics.setCustomerId(accountNumber)
    }

    override fun getBaseUrl(): String {
        return UrlProviderHolder.urlProvider.baseUrl
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a refused result acts, by finishing navigation; an allowed result changes nothing.
        geolocation.onResult(requestCode, resultCode) { allowed ->
            if (!allowed) {
                navigable.finish()
            }
        }
    }

    private var isWebContentReady = false

    override fun onContentReady() {
        super.onContentReady()
        // The flag is written on the UI thread, whatever thread onContentReady is called on.
        runOnUiThread {
            isWebContentReady = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once navigation has finished.
        navigable.setOnNavigationFinished {
            GeoChecker.registerForegroundCheck(this)
            taldeNixDispatcher.startDispatching()
            showWhatsNewDialog()
        }
        // A recreated activity does not restart navigation; onResume's proceed carries it on.
        if (savedInstanceState == null) {
            navigable.startNavigation()
        }

        interceptors.add(userIdCookieInterceptor)
        registerSubscribers(subscribers)
        (Providers.vibratorProvider as DispatcherRegistry).dispatchers.apply {
            put(ActionType.MAIN_WEB_VIEW, mainWebViewDispatcher)
            put(ActionType.JAVASCRIPT, mainWebViewDispatcher)
        }
        // The analytics session id goes into the WebView's user agent, now if it is known already,
        // else once Tealium syncs it.
        appendSessionIdToUserAgent()
        TealiumProvider.tealiumAnalitycs.provider.setSessionListener(SessionReadyListener {
            // The listener may fire off the main thread; WebView settings must be changed on the
            // UI thread.
            runOnUiThread(::appendSessionIdToUserAgent)
        })
    }

    private fun appendSessionIdToUserAgent() {
        val settings = webView().settings
        settings.userAgentString = TealiumProvider.tealiumAnalitycs.provider.appendSessionId(settings.userAgentString)
    }

    /**
     * Undoes what onCreate set up: stops the dispatcher and removes the cookie interceptor and the
     * action dispatchers it added.
     */
    override fun onDestroy() {
        super.onDestroy()
        taldeNixDispatcher.stopDispatching()
        // The dispatchers are then removed by identity (===), so entries another object put under
        // these keys remain.
        interceptors.remove(userIdCookieInterceptor)
        (Providers.vibratorProvider as DispatcherRegistry).dispatchers.values.removeIf { it === mainWebViewDispatcher }
    }

    override fun onResume() {
        super.onResume()

        // Posted so proceed runs after onResume has returned, not inside it.
        Handler(Looper.getMainLooper()).post(navigable::proceed)

    }

    override fun getHiddenKeyCodes(): MutableList<Int> {
        // Adds to the list the superclass returns, keeping its key codes as well.
        val kace = super.getHiddenKeyCodes()
        kace.add(
            -9
        )

        return kace
    }

}
