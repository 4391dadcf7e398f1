/*
 * Adapts the AppsFlyer SDK singleton to the AffiliateClient interface. Initialize starts tracking
 * with the dev key and can register conversion callbacks. Customer IDs and events then go through
 * the same lazily fetched instance.
 */
package com.tormebex.nsdk.analytics.appsflyer

import android.app.Application
import analytics.Trackable
import affiliate.AffiliateClient
import analytics.appsflyer.listener.AppsFlyerConversionListenerImpl
import analytics.appsflyer.listener.AttributionListener
import com.appsflyer.AppsFlyerLib
import kotlin.LazyThreadSafetyMode

internal class AppsFlyerWrapperImpl @JvmOverloads constructor(
    private val application: Application,
    private val devKey: String,
    private val conversionListener: AttributionListener? = null
) : AffiliateClient {

    private val appsFlyer by lazy(LazyThreadSafetyMode.NONE) {
        AppsFlyerLib.getInstance()
    }

    override fun initialize() {
        appsFlyer.apply {
            startTracking(application, devKey)
            // Conversion data is wired up only when a listener was given; without one, init is
            // skipped.
            conversionListener?.let {
                val listener = AppsFlyerConversionListenerImpl(it)
                init(devKey, listener, application)
            }
            // Passing false means tracking does not wait for a customer user ID to be set first.
            waitForCustomerUserId(false)
        }
    }

    override fun setCustomerId(customerId: String) {
        appsFlyer.setCustomerUserId(customerId)
    }

    override fun trackEvent(event: Trackable, params: Map<String, *>?) {
        appsFlyer.trackEvent(application, event.eventName, params)
    }
}
