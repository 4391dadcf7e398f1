/*
 * Builds a Tealium session client from the application and config at construction and exposes a
 * SessionProvider2 over it, created on first read of provider. The lazy takes no lock, so that
 * first read should come from one thread.
 */
package who.whbase.analytics.tealium

import android.app.Application
import analytics.tealium.SessionClient
import analytics.tealium.SessionProvider2
import analytics.tealium.TealiumConfig
import analytics.tealium.wrapper.TealiumWrapperProvider.tealiumWrapper
import kotlin.LazyThreadSafetyMode.NONE

class TealiumAnalyticsWrapperProvider(
    application: Application,
    config: TealiumConfig
) {

    private val tealiumWrapper: SessionClient =
        tealiumWrapper(application, config)

    private val providerLazy = lazy(NONE) { SessionProvider2(tealiumWrapper) }
    val provider get() = providerLazy.value
}
