/*
 * Adapts a GeoCheck to the LocationChecker interface. Its companion writes the shared holders that
 * geolocation reads: the config with its country strategy, the analytics and the translations. A
 * check reports one Boolean to the stored callback, true only when the result state is ALLOWED.
 * onResult maps an activity result for request code 1000 to whether it was RESULT_OK. Each
 * companion setter replaces a global value outright rather than merging with it.
 */
package com.tormebex.geolocation.domain

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.location.LocationChecker
import dispatch.EventTracker
import geo.analytics.AnalyticsHolder
import app.geo.config.ConfigHolder
import app.geo.config.GeoConfig
import app.geo.config.GeoStrategy
import geolocation.checker.GeoCheck
import factory.GeolocationCheckerHolder
import app.location2.LocationHolder
import app.location2.Translations
import com.tormebex.geolocation.analytics.CommonGeolocationAnalytics
import com.tormebex.geolocation.foregroundcheck.GeolocationForegroundCheck
import com.tormebex.nsdk.geolocation.config.GeoAccessType
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResultState

class GeoChecker(private val geolocationChecker: GeoCheck) : LocationChecker {

    /**
     * Builds the checker from the application context rather than the activity, so the holder gets
     * a context that outlives the activity.
     */
    constructor(activity: Activity) : this(GeolocationCheckerHolder.geolocationChecker(activity.applicationContext))

    /**
     * Read when a result arrives rather than captured at call time, so calling checkLocation again
     * before a pending check finishes sends that pending result to the newer callback.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun checkLocation(geolocationCallback: (Boolean) -> Unit) {
        callback = geolocationCallback
        // Both gates must pass before any check runs; if the checker cannot check or says to
        // block, the callback gets false at once and no check is made.
        if (geolocationChecker.canPerformGeoCheck() && !geolocationChecker.shouldBlock()) {
            geolocationChecker.performGeoCheck {
                // Every state other than ALLOWED counts as a denial.
                callback?.invoke(it.state == GeolocationResultState.ALLOWED)
            }
        } else {
            callback?.invoke(false)
        }
    }

    fun onResult(requestCode: Int, resultCode: Int, geolocationCallback: (Boolean) -> Unit) {
        // Only results for request code 1000 are handled
        if (requestCode == 1000) {
            geolocationCallback(resultCode == Activity.RESULT_OK)
        }
    }

    companion object {
        /**
         * The default interval is 10 * 60 * 1000 = 600000 milliseconds, which is ten minutes.
         */
        fun registerForegroundCheck(activity: AppCompatActivity, intervalMillis: Long = 10 * 60 * 1000) =
                GeolocationForegroundCheck.create(activity, intervalMillis)

        fun setDefaultTranslations(context: Context) {
            LocationHolder.clock = Translations.default(context)
        }

        fun setGeolocationAnalytics(appName: String, eventTracker: EventTracker) {
            AnalyticsHolder.analytics = CommonGeolocationAnalytics(appName, eventTracker)
        }

        /**
         * The blacklist and whitelist setups differ only in the access type they pass; checkFail
         * goes on as checkFailMilis, and goToWebsiteUrl travels through the blockMessage parameter
         * into GeoConfig.goToWebsiteUrl.
         */
        fun setupGeolocationWithBlacklist(countries: List<String>,
                                          checkFail: Int, locationPeriodSeconds: Long,
                                          goToWebsiteUrl: String, moreInfoUrl: String,
                                          shouldKeepToast: Boolean = true,
                                          shouldKeepBottomToastContentMessage: Boolean = true) {
            configureGeolocation(GeoAccessType.BLACKLIST, countries, checkFail, locationPeriodSeconds,
                    goToWebsiteUrl, moreInfoUrl, shouldKeepToast, shouldKeepBottomToastContentMessage)
        }

        fun setupGeolocationWithWhitelist(countries: List<String>,
                                          checkFail: Int, locationPeriodSeconds: Long,
                                          goToWebsiteUrl: String, moreInfoUrl: String,
                                          shouldKeepToast: Boolean = true,
                                          shouldKeepBottomToastContentMessage: Boolean = true) {
            configureGeolocation(GeoAccessType.WHITELIST, countries, checkFail, locationPeriodSeconds,
                    goToWebsiteUrl, moreInfoUrl, shouldKeepToast, shouldKeepBottomToastContentMessage)
        }

        /**
         * The checkFailMilis value is stored unchanged as checkIntervalInMins, so the caller must
         * supply the unit that setting expects.
         */
        fun configureGeolocation(geoAccessType: GeoAccessType,
                                 countryList: List<String>,
                                 checkFailMilis: Int,
                                 locationPeriodSeconds: Long,
                                 blockMessage: String,
                                 advancedTroubleshootingLink: String,
                                 shouldKeepToast: Boolean,
                                 shouldKeepBottomToastContentMessage: Boolean) {
            // Pairs the country list with the access type, so the same list means either blocked
            // or allowed countries.
            val geolocationConfig = GeoStrategy(countryList, geoAccessType)
            // Each call replaces the whole shared config, including the strategy; GeoConfig has no
            // field for the two toast flags.
            ConfigHolder.config = GeoConfig(
                    checkIntervalInMins = checkFailMilis,
                    locationTimeoutInSeconds = locationPeriodSeconds,
                    goToWebsiteUrl = blockMessage,
                    moreInfoUrl = advancedTroubleshootingLink,
                    geoStrategy = geolocationConfig
            )
        }
    }
}
