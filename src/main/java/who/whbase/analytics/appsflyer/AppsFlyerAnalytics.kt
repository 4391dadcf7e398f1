/*
 * Wraps an AppsFlyer affiliate client, built as soon as this object is constructed from the
 * application and dev key. The provider over that client is created on first use, and
 * setCustomerId goes through it.
 */
package who.whbase.analytics.appsflyer

import android.app.Application
import affiliate.AffiliateClient
import affiliate.AffiliateProvider
import analytics.appsflyer.AppsFlyerWrapperFactory.appsFlyerWrapper
import kotlin.LazyThreadSafetyMode.NONE

class AppsFlyerAnalytics(
    application: Application,
    devKey: String
) {

    private val appsFlyerWrapper: AffiliateClient =
        appsFlyerWrapper(application, devKey)

    private val providerLazy = lazy(NONE) { AffiliateProvider(appsFlyerWrapper) }
    val provider get() = providerLazy.value

    fun setCustomerId(customerId: String) {
        provider.setCustomerId(customerId)
    }
}
