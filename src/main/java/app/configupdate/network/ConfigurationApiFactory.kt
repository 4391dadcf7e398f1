/*
 * Builds a Retrofit implementation of ConfigurationApi for the config's host, parsing responses
 * with Gson over the network client's HTTP client. Each getApi call creates a new Retrofit
 * instance and API proxy.
 */
package app.configupdate.network

import android.os.Handler
import android.os.Looper
import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig
import com.tormebex.nsdk.ota.configupdate.network.HttpNetworkClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ConfigurationApiFactory(
    private val networkClient: HttpNetworkClient,
) {

    fun getApi(config: ConfigurationUpdateConfig): ConfigurationApi {
        return Retrofit.Builder()
            .apply {
                // Retrofit rejects a base URL whose path does not end in a slash, so the
                // configured host must be in that form.
                baseUrl(config.configurationHost)
                // Registers the converter factory on the builder
                addConverterFactory(GsonConverterFactory.create())
                // Reuses the network client's OkHttp instance, so its interceptors and timeouts
                // apply to these calls.
                client(networkClient.httpClient)
                // Callbacks run on the main thread, as on a device.
                callbackExecutor(Handler(Looper.getMainLooper())::post)
            }
            .build()
            .create(ConfigurationApi::class.java)
    }
}
