/*
 * Reports geolocation and geocoding outcomes and user choices on geolocation screens as analytics
 * events, sent through the injected EventTracker. Each override first lets the base
 * GeolocationAnalytics run its own handling, then builds one event. trackStateEvent sends STATE
 * events named after the app, language and screen. Every other call goes straight to
 * trackLevelEvent as an APPLICATION event with a few keyed parameters.
 */
package com.tormebex.geolocation.analytics

import locale.LocaleExtractorHolder
import dispatch.EventTracker
import analytics.event.TrackableEvent
import analytics.event.StringTrackable
import geo.analytics.GeolocationAnalytics
import com.tormebex.nsdk.analytics.EventLevel

/**
 * appName sets both the event name prefix and the section of state events. Every event this class
 * builds goes to eventTracker.
 */
internal class CommonGeolocationAnalytics(private val appName: String,
                                          private val eventTracker: EventTracker) : GeolocationAnalytics() {
    /**
     * Parameter keys attached to events; the values sent under them are set in each tracking
     * method.
     */
    companion object {
        const val SECTION = "wh.section"
        const val SUBSECTION = "wh.subsection"
        const val APPLICATION_TYPE = "wh.applicationtype"
        const val LANGUAGE = "wh.language"
        const val GEOLOCATION_STATUS = "wh.Geolocationstatus"
        const val GEOLOCATION_CC = "wh.Geolocationcc"
        const val GEOCODING_STATUS = "wh.Geocoderstatus"
        const val EXCEPTION = "wh.exception"
        const val GENERAL_INTERACTION = "wh.generalinteraction"
        const val GEOLOCATION_RETRY = "wh.event.geolocationretry"
        const val HIGH_ACCURACY_ENABLED = "wh.highaccuracyenabled"
    }

    /**
     * This is a var, so the language source can be replaced without touching
     * LocaleExtractorHolder. It is read fresh on each state event, so a locale change shows up in
     * the next event.
     */
    var getLanguage: () -> String = { LocaleExtractorHolder.localeExtractor.getUserLocaleSymbol() }

    /**
     * Builds a StringTrackable carrying the level and name, wraps it in an event builder, then
     * lets the caller's lambda add parameters before the event is built and handed to
     * eventTracker. The lambda runs with the builder as receiver, so a bare addParam inside it
     * applies to this event.
     */
    private fun trackLevelEvent(eventName: String,
                                level: EventLevel,
                                configuration: TrackableEvent.TrackableEventBuilder.() -> TrackableEvent.TrackableEventBuilder) {
        eventTracker.trackEvent(TrackableEvent.TrackableEventBuilder.event(StringTrackable.StringTrackableBuilder.builderStringTrackable()
                .withEventLevel(level)
                .withEventName(eventName)
                .build())
                .configuration().build())
    }

    // State events also carry the section, subsection and application type.
    private fun trackStateEvent(stateName: String,
                                configuration: TrackableEvent.TrackableEventBuilder.() -> TrackableEvent.TrackableEventBuilder = { this }) =
            trackLevelEvent("$appName:${getLanguage()}:$stateName", EventLevel.STATE) {
                // The common section, subsection and type parameters are added before the caller's
                // configuration runs. Example: appName "poker" with language "en" and stateName
                // "welcome:geolocation" gives the event name "poker:en:welcome:geolocation".
                addParam(SECTION, appName)
                addParam(SUBSECTION, "geolocation")
                addParam(APPLICATION_TYPE, "app")
                configuration()
            }

    /**
     * Besides the common state parameters, this sends the language and a "banned" status.
     */
    override fun trackGeolocationBannedCountryState() {
        super.trackGeolocationBannedCountryState()
        trackStateEvent("geolocation:banned-country") {
            addParam(LANGUAGE, getLanguage())
            addParam(GEOLOCATION_STATUS, "banned")
        }
    }

    override fun trackGeolocationDisabledLocationState() {
        super.trackGeolocationDisabledLocationState()
        trackStateEvent("geolocation:location-disabled")
    }

    override fun trackGeolocationWelcomePageState() {
        super.trackGeolocationWelcomePageState()
        trackStateEvent("welcome:geolocation")
    }

    /**
     * The retry parameter is always 1, so each call counts as one retry.
     */
    override fun trackGeolocationRetry() {
        super.trackGeolocationRetry()
        trackLevelEvent("geolocationretry", EventLevel.APPLICATION) {
            addParam(GEOLOCATION_RETRY, 1)
        }
    }

    /**
     * Sent under the same event name as trackGrantPermissionClick. This event is told apart by its
     * high-accuracy flag instead of a general interaction value.
     */
    override fun trackHighAccuracyDialog(enable: Boolean) {
        super.trackHighAccuracyDialog(enable)
        trackLevelEvent("Welcome Screen Geolocation Access", EventLevel.APPLICATION) {
            addParam(HIGH_ACCURACY_ENABLED, enable)
        }
    }

    override fun trackGeocodingUnknownState() {
        super.trackGeolocationUnableToDetermineState()
        trackStateEvent("geolocation:location-undertermined") {
            addParam(LANGUAGE, getLanguage())
            addParam(GEOLOCATION_STATUS, "unknown")
        }
    }

    /**
     * The banned, failed and timed-out geocoding events share the name "Geolocationstatus" and
     * differ only in their GEOLOCATION_STATUS value: "banned", "unavailable" or "timeout".
     */
    override fun trackGeocodingBanned(countryCode: String?) {
        super.trackGeocodingBanned(countryCode)
        trackLevelEvent("Geolocationstatus", EventLevel.APPLICATION) {
            // The country code parameter is left out when no code was resolved, rather than sent
            // as null.
            countryCode?.let {
                addParam(GEOLOCATION_CC, it)
            }
            addParam(GEOLOCATION_STATUS, "banned")
        }
    }

    /**
     * The geocoder status is a fixed message that points to the logs.
     */
    override fun trackGeocodingFail(error: Exception) {
        super.trackGeocodingFail(error)
        trackLevelEvent("Geolocationstatus", EventLevel.APPLICATION) {
            addParam(GEOLOCATION_STATUS, "unavailable")
            addParam(GEOCODING_STATUS, "Geocoding failed, please look into the logs for more details!")
        }
    }

    /**
     * The exception parameter is always the fixed text "unknown".
     */
    override fun trackGeocodingTimedOut(className: String) {
        super.trackGeocodingTimedOut(className)
        trackLevelEvent("Geolocationstatus", EventLevel.APPLICATION) {
            addParam(GEOLOCATION_STATUS, "timeout")
            addParam(EXCEPTION, "unknown")
        }
    }

    /**
     * The banned-location screen actions are logged as general interactions in "screen|action"
     * form.
     */
    override fun trackGeolocationMoreInfo() {
        super.trackGeolocationMoreInfo()
        trackLevelEvent("Banned location More information clicked", EventLevel.APPLICATION) {
            addParam(GENERAL_INTERACTION, "Banned location|More information")
        }
    }

    override fun trackGeolocationOpenBrowser() {
        super.trackGeolocationOpenBrowser()
        trackLevelEvent("Banned location Try mobile web page clicked", EventLevel.APPLICATION) {
            addParam(GENERAL_INTERACTION, "Banned location|Try mobile web page instead")
        }
    }

    override fun trackGeolocationOpenSettings() {
        super.trackGeolocationOpenSettings()
        trackLevelEvent("Welcome Geolocation Go to device settings", EventLevel.APPLICATION) {
            addParam(GENERAL_INTERACTION, "Welcome Geolocation|Go to device settings")
        }
    }

    /**
     * The "Welcome Geolocation|Grant Access" value is what tells this event apart from the
     * high-accuracy dialog event of the same name.
     */
    override fun trackGrantPermissionClick() {
        super.trackGrantPermissionClick()
        trackLevelEvent("Welcome Screen Geolocation Access", EventLevel.APPLICATION) {
            addParam(GENERAL_INTERACTION, "Welcome Geolocation|Grant Access")
        }
    }
}
