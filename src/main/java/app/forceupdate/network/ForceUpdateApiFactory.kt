package app.forceupdate.network

import android.os.Handler
import android.os.Looper
import com.tormebex.nsdk.ota.forceupdate.network.HttpNetworkClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ForceUpdateApiFactory {

    /**
     * A new Retrofit instance is built per call, all sharing the single HTTP client; Retrofit
     * rejects a base URL without a trailing slash when it has a path. Callbacks run on the main
     * thread, as on a device.
     */
    fun getApi(baseUrl: String): ForceUpdateApi {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(HttpNetworkClient.httpClient)
            .callbackExecutor(Handler(Looper.getMainLooper())::post)
            .build()
            .create(ForceUpdateApi::class.java)
    }
}
