package com.tormebex.nsdk.ota.forceupdate.network

import app.forceupdate.network.HttpLogger
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * HTTP client used by the force update check; its log lines go to [HttpLogger].
 */
internal object HttpNetworkClient {

    /**
     * Built on first use and then shared; a read waiting longer than 1.5 seconds fails the call.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor(HttpLogger).apply { level = HttpLoggingInterceptor.Level.BASIC })
            .readTimeout(1500, TimeUnit.MILLISECONDS)
            .build()
    }
}
