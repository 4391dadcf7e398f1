/*
 * Forwards AppsFlyer install-conversion data and app-open attribution to an AttributionListener,
 * while both failure callbacks are only logged at debug level.
 */
package analytics.appsflyer.listener

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerConversionListenerImpl(
    private val callback: AttributionListener
) : AppsFlyerConversionListener {

    companion object {
        val TAG: String = AppsFlyerConversionListenerImpl::class.java.simpleName
    }

    override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
        // The value is read through its string form, so a Boolean true or the string "true" in any
        // letter case gives true; a null map, a missing key or any other value gives false.
        val isFirstLaunch: Boolean =
            conversionData?.get("is_first_launch")?.toString()?.toBoolean() ?: false
        callback.onInstallConversionDataReceived(conversionData, isFirstLaunch)
    }

    override fun onConversionDataFail(errorMessage: String?) {
        Log.d(TAG, "Install conversion failed with message: $errorMessage")
    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>) {
        callback.onDeepLinkAppAttributionReceived(attributionData)
    }

    override fun onAttributionFailure(errorMessage: String) {
        Log.d(TAG, "Attribution failed with message: $errorMessage")
    }
}
