/*
 * Builds a Facebook client from the application at construction and exposes a provider over it,
 * created on first read of provider and reused afterward.
 */
package who.whbase.analytics.facebook

import android.app.Application
import facebook.FacebookClient
import facebook.FacebookProvider
import analytics.facebook.FacebookWrapperFactory.facebookWrapper
import kotlin.LazyThreadSafetyMode.NONE

class FacebookAnalytics(application: Application){

    private val facebookWrapper: FacebookClient =
        facebookWrapper(application)

    private val providerLazy = lazy(NONE) { FacebookProvider(facebookWrapper) }
    val provider get() = providerLazy.value
}
