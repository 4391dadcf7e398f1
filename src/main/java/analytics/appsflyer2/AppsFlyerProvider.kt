/*
 * Holds process-wide AppsFlyer analytics handles; both must be assigned before first read.
 */
package analytics.appsflyer2

import analytics.events.EventTracker
import who.whbase.analytics.appsflyer.AppsFlyerAnalytics

object AppsFlyerProvider {
    lateinit var appsFlyerAnalytics: AppsFlyerAnalytics
    lateinit var appsFlyerCommonAnalytics: EventTracker
}
