/*
 * Lazily builds a single AppsFlyerWrapperImpl and hands that same instance to every caller as an
 * AffiliateClient.
 */
package analytics.appsflyer

import android.app.Application
import affiliate.AffiliateClient
import analytics.appsflyer.listener.AttributionListener
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapperImpl

object AppsFlyerWrapperFactory {

    private lateinit var appsFlyerWrapperImpl: AppsFlyerWrapperImpl

    @JvmStatic
    @JvmOverloads
    fun appsFlyerWrapper(
        application: Application, devKey: String, listener: AttributionListener? = null
    ): AffiliateClient {

        // Only the first call's application, devKey and listener are used; arguments passed on
        // later calls are ignored.
        if (!::appsFlyerWrapperImpl.isInitialized) {
            appsFlyerWrapperImpl = AppsFlyerWrapperImpl(application, devKey, listener)
        }
        return appsFlyerWrapperImpl
    }
}
