/*
 * Lazily creates one shared SessionClient from the first application and config it receives. It
 * builds a Tealium configuration from the config's names and wraps it with a fresh in-memory
 * repository. Every later call returns that same instance and ignores its arguments.
 */
package analytics.tealium.wrapper

import android.app.Application
import android.text.TextUtils
import analytics.tealium.SessionClient
import analytics.tealium.TealiumConfig
import analytics.tealium.repository.InMemoryRepository
import com.tormebex.nsdk.analytics.tealium.WhTealiumWrapper
import com.tealium.library.Tealium

object TealiumWrapperProvider {

    private lateinit var whTealiumWrapper: SessionClient

    @JvmStatic
    fun tealiumWrapper(application: Application, config: TealiumConfig): SessionClient {
        if (!::whTealiumWrapper.isInitialized) {
            val builder = Tealium.Config.create(
                application,
                config.accountName,
                config.profileName,
                config.environment).apply {

                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // passes null.
                setDatasourceId(if (TextUtils.isEmpty(config.dataSourceId)) null else config.dataSourceId)
            }
            whTealiumWrapper = WhTealiumWrapper(builder, (InMemoryRepository.inMemoryRepository()))
        }
        return whTealiumWrapper
    }
}
