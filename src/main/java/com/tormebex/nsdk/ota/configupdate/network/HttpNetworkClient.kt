/*
 * Supplies one shared OkHttp client, built on first use, that logs basic request and response
 * lines and times out reads after 1.5 seconds.
 */
package com.tormebex.nsdk.ota.configupdate.network

import app.configupdate.network.ConfigLogInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * HTTP client with default configuration values used by the SDK.
 */
internal object HttpNetworkClient {

    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .readTimeout(1500, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * The getter builds a fresh interceptor on each access, but the lazy block reads it only once.
     */
    private val loggingInterceptor: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor(ConfigLogInterceptor).apply { level = HttpLoggingInterceptor.Level.BASIC }
}
