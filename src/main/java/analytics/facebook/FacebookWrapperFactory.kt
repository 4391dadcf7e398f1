/*
 * Lazily creates one FacebookClientImpl from the first Application passed in and returns that
 * instance on every later call, ignoring later arguments.
 */
package analytics.facebook

import android.app.Application
import facebook.FacebookClient
import facebook.FacebookClientImpl

object FacebookWrapperFactory {

    private lateinit var facebokWrapperImpl: FacebookClientImpl

    @JvmStatic
    fun facebookWrapper(application: Application): FacebookClient {
        if (!::facebokWrapperImpl.isInitialized) {
            facebokWrapperImpl = FacebookClientImpl(application)
        }
        return facebokWrapperImpl
    }
}
