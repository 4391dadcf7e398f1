package app.configupdate.network

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.network.HttpNetworkClient
import java.util.Objects
import k.u

internal class ConfigurationApiFactory(
    private val networkClient: HttpNetworkClient,
) {

    /**
     * Builds a new API instance on every call, using the host from the given config and the HTTP
     * client from networkClient.
     */
    fun getApi(config: ConfigurationUpdateConfig): ConfigurationApi {
        return u.b()
            .apply {
                a(config.configurationHost)
                // Registers the converter factory on the builder
                d.add(Objects.requireNonNull(k.z.a.a.c(), "factory == null"))
                c(networkClient.httpClient)
            }
            .b()
            .b(ConfigurationApi::class.java)
    }
}
