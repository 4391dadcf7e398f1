/*
 * Wraps one Tealium instance for session analytics. Init creates it and registers two remote
 * commands: a Firebase command and a command that syncs the session ID. When that ID arrives, it
 * is stored as a volatile data source, the session listener is notified, and the sync command is
 * removed. Init must run before any call that touches instance, or the lateinit access throws.
 */
package com.tormebex.nsdk.analytics.tealium

import com.tormebex.nsdk.analytics.tealium.commands.FirebaseRemoteCommand
import analytics.tealium.SessionClient
import analytics.tealium.SessionIdListener
import analytics.tealium.SessionReadyListener
import analytics.tealium.sync.SessionIdSyncCommand
import gsid.GsidParameters
import analytics.tealium.repository.SessionStore
import com.tealium.library.Tealium
import kotlin.LazyThreadSafetyMode

class WhTealiumWrapper(
        private val config: Tealium.Config,
        private val sessionIdProvider: SessionStore<String>
) : SessionClient, SessionIdListener {

    private lateinit var instance: Tealium
    private val syncSessionIdRemoteCommand by lazy(LazyThreadSafetyMode.NONE) {
        SessionIdSyncCommand(sessionIdProvider, this)
    }

    /**
     * Stays null until it is set; in that case onSessionIdReady notifies nobody.
     */
    private var sessionListener: SessionReadyListener? = null

    /**
     * Returns the user agent unchanged while no session ID is stored.
     */
    override fun appendSessionId(userAgent: String): String {
        var updatedUserAgent = userAgent
        val sessionId = sessionIdProvider.retrieve()
        if (sessionId != null) {
            updatedUserAgent = GsidParameters.appendGsidParameter(userAgent, sessionId)
        }
        return updatedUserAgent
    }

    override fun init() {
        with(config) {
            val tl = Tealium.createInstance(MAIN_TEALIUM_INSTANCE_KEY, this)
            tl.addRemoteCommand(FirebaseRemoteCommand(application))
            tl.addRemoteCommand(syncSessionIdRemoteCommand)
            instance = tl
        }
    }

    override fun onSessionIdReady(sessionId: String) {
        // Volatile data lasts only for the app session, unlike the persistent customer number set
        // below.
        instance.dataSources.volatileDataSources["GSID"] = sessionId
        sessionListener?.onSessionReady()
        // Removing the command after the first ID means the sync runs once per init.
        instance.removeRemoteCommand(syncSessionIdRemoteCommand)
    }

    override fun setCustomerId(customerId: String) {
        instance.dataSources.persistentDataSources
                .edit()
                .putString("CustomerAccountNumber", customerId)
                .apply()
    }

    override fun setSessionListener(sessionListener: SessionReadyListener) {
        this.sessionListener = sessionListener
    }

    override fun trackEvent(actionName: String, params: Map<String, *>?) {
        instance.trackEvent(actionName, params)
    }

    override fun trackPageView(pageName: String, params: Map<String, *>?) {
        instance.trackView(pageName, params)
    }

    companion object {
        private const val MAIN_TEALIUM_INSTANCE_KEY = "Analytics"
    }
}
