package com.tormebex.nsdk.analytics.tealium.commands

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.tealium.sync.FirebaseActivityTracker
import com.tealium.internal.tagbridge.RemoteCommand
import com.tealium.internal.tagbridge.RemoteCommand.Request
import java.lang.ref.WeakReference
import kotlin.math.sign

/**
 * Tealium wrapper for Firebase
 *
 * Available commands:
 *
 * <b>Firebase Configuration: Set the config for the Firebase Analytics SDK</b>
 * Sample event
 * ```
 * {
 *   "command_name": "config",
 *   "firebase_session_timeout_seconds": "3600",
 *   "firebase_session_minimum_seconds": "5",
 *   "firebase_analytics_enabled": "1"
 * }
 * ```
 *
 *
 * <b>Firebase Screen Name: Set the Screen Name for the event tracking</b>
 * Sample event
 * ```
 * {
 *   "command_name": "setScreenName",
 *   "firebase_screen_name": "ScreenName",
 *   "firebase_screen_class": "screenClass"
 * }
 * ```
 *
 *
 * <b>Firebase User Id: Set the User Id for the event tracking</b>
 * Sample event
 * ```
 * {
 *   "command_name": "setUserId",
 *   "firebase_user_id": "UserID"
 * }
 * ```
 *
 *
 * <b>Firebase User Property: Set the User Property for the event tracking</b>
 * Sample event
 * ```
 * {
 *   "command_name": "setUserProperty",
 *   "firebase_property_name": "PropertyName",
 *   "firebase_property_value": "PropertyValue"
 * }
 * ```
 *
 *
 * <b>Firebase Event: Log the event </b>
 * Sample event
 * ```
 * {
 *   "command_name": "logEvent",
 *   "firebase_event_name": "play",
 *   "firebase_event_params":
 *   {
 *       "category":"user_login",
 *       "start_time": 1554826813264,
 *        "login_type":"simple"
 *   }
 * }
 * ```
 *
 * @constructor instantiates the command
 */
internal class FirebaseRemoteCommand(private val application: Application)
    : RemoteCommand(FIREBASE_ANALYTICS, FIREBASE_ANALYTICS_DESCRIPTION) {

    /**
     * Assigned from outside this class; null until the first activity is created.
     */
    @JvmField
    internal var activityReference: WeakReference<Activity>? = null

    init {
        // Registered once per instance and never unregistered, so the tracker lives as long as the
        // application.
        val activityLifecycleCallback = FirebaseActivityTracker(this)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallback)
    }

    override fun handleCommand(command: Request) {
        // One payload may carry several comma-separated names, e.g. "config,logEvent", and each
        // runs in order; unknown names, and the empty default, are ignored.
        val commandNames = command.payload.optString(KEY_COMMAND_NAME, "").split(",")

        commandNames.forEach {
            when (it) {
                EVENT_TYPE_CONFIG -> configEvent(command)
                EVENT_TYPE_LOG_EVENT -> logEvent(command)
                EVENT_TYPE_SET_SCREEN_NAME -> setScreenName(command)
                EVENT_TYPE_SET_USER_ID -> setUserId(command)
                EVENT_TYPE_SET_USER_PROPERTY -> setUserProperty(command)
            }
        }
    }

    /**
     * Created on first use, so no Firebase instance is fetched until a command needs one.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }


    /**
     * Zero and negatives are false, so the "-1" defaults below leave their settings untouched.
     */
    private fun isPositive(i: Int) = i.sign == 1

    private fun logEvent(command: Request) {
        val eventName: String = command.payload.optString(EVENT_NAME)
        // The params object is optional; an event without it is logged with no parameters.
        val eventContext = command.payload.optJSONObject(EVENT_CONTEXT)

        if (eventName.isNotEmpty()) {
            val bundle = Bundle()
            eventContext?.keys()?.forEach { key ->
                val value: String = eventContext.getString(key)
                bundle.putString(key, value)
            }

            firebaseAnalytics.logEvent(eventName, bundle)
        }
    }

    private fun setScreenName(command: Request) {
        // Drops the command when no activity is held or the weak reference has been cleared.
        activityReference?.get() ?: return

        val screenName: String = command.payload.optString(SCREEN_NAME)
        val screenClass: String = command.payload.optString(SCREEN_CLASS)
        if (screenName.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    private fun setUserId(command: Request) {
        // A blank id is skipped rather than sent, so it never clears an existing user id.
        val userId: String = command.payload.optString(USER_ID, "")
        if (userId.isNotEmpty()) {
            firebaseAnalytics.setUserId(userId)
        }
    }

    private fun setUserProperty(command: Request) {
        val propertyName: String = command.payload.optString(PROPERTY_NAME)
        val propertyValue: String = command.payload.optString(PROPERTY_VALUE)
        // Both name and value must be non-empty; an empty value is not used to clear the property.
        if (propertyName.isNotEmpty() && propertyValue.isNotEmpty()) {
            firebaseAnalytics.setUserProperty(propertyName, propertyValue)
        }
    }

    private fun configEvent(command: Request) {
        val sessionTimeout = command.payload
            .optString(KEY_SESSION_TIMEOUT, "-1")
            .toInt() * 1000

        val sessionMinimum = command.payload
            .optString(KEY_MIN_SECONDS, "-1")
            .toInt() * 1000

        val analyticsEnabled = command.payload
            .optString(KEY_ANALYTICS_ENABLED, "-1")
            .toInt() * 1000


        firebaseAnalytics.run {

            if(isPositive(sessionTimeout))
                setSessionTimeoutDuration(sessionTimeout.toLong())

            // sessionMinimum is not applied: Firebase Analytics no longer has setMinimumSessionDuration.
            // A config without the enabled key leaves collection as it is.
            if (command.payload.has(KEY_ANALYTICS_ENABLED))
                setAnalyticsCollectionEnabled(isPositive(analyticsEnabled))
        }

    }

    companion object {
        private const val FIREBASE_ANALYTICS = "firebaseAnalytics"
        private const val FIREBASE_ANALYTICS_DESCRIPTION = "Firebase Analytics Remote Command"
        private const val KEY_COMMAND_NAME = "command_name"
        private const val EVENT_TYPE_CONFIG = "config"
        private const val KEY_SESSION_TIMEOUT = "firebase_session_timeout_seconds"
        private const val KEY_MIN_SECONDS = "firebase_session_minimum_seconds"
        private const val KEY_ANALYTICS_ENABLED = "firebase_analytics_enabled"

        // Firebase Analytics
        private const val SCREEN_CLASS = "firebase_screen_class"
        private const val SCREEN_NAME = "firebase_screen_name"
        private const val USER_ID = "firebase_user_id"

        private const val PROPERTY_NAME = "firebase_property_name"
        private const val PROPERTY_VALUE = "firebase_property_value"

        private const val EVENT_TYPE_SET_SCREEN_NAME = "setScreenName"
        private const val EVENT_TYPE_LOG_EVENT = "logEvent"
        private const val EVENT_TYPE_SET_USER_ID = "setUserId"
        private const val EVENT_TYPE_SET_USER_PROPERTY = "setUserProperty"


        private const val EVENT_NAME = "firebase_event_name"
        private const val EVENT_CONTEXT = "firebase_event_params"

    }

}
