/*
 * Builds device services from the application context held by AppContextHolder. Each call creates
 * a new instance, so callers decide whether to share one.
 */
package app.device

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.context.AppContextHolder
import app.convert.NoOpProxies
import app.network.IntentDispatcher
import app.network.connectivity.ConnectivityEvents
import app.network.connectivity.ConnectivityNetworkCallback
import app.network.connectivity.ConnectivityReceiver
import app.network.connectivity.ConnectivityWrapper
import app.vibration2.VibratorWrapper

object ServiceFactories {

    @JvmStatic
    fun connectivityService(): ConnectivityEvents {
        val service = AppContextHolder.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)
        // If the system service is absent or not a ConnectivityManager, callers get a do-nothing
        // proxy instead of null.
        return if (service is ConnectivityManager) {
            // API 24 and above use the network-callback variant; older releases use the receiver
            // variant, which also needs the application context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityNetworkCallback(ConnectivityWrapper(service))
            } else {
                ConnectivityReceiver(ConnectivityWrapper(service), AppContextHolder.getApplicationContext())
            }
        } else {
            NoOpProxies.noOpOf(ConnectivityEvents::class.java)
        }
    }

    /**
     * IntentDispatcher receives the runtime SDK level together with the intent factory from
     * IntentActionFactories.
     */
    @JvmStatic
    fun foregroundServiceStarter() = IntentDispatcher(
        AppContextHolder.getApplicationContext(),
        Build.VERSION.SDK_INT,
        IntentActionFactories.intentFactory()
    )

    @JvmStatic fun vibrationService() = VibratorWrapper(VibratorProvider.instance.vibratorWrapper())
}
