/*
 * Builds the CAS login API client: a Retrofit LoginService bound to the configured auth base URL
 * is combined with the configured endpoints, service URL and shared OkHttp client.
 */
package com.tormebex.account.strategies.cas.injector

import account.provider.AccountConfigurator
import app.login.remote.api.LoginApi
import app.login.remote.api.LoginApiImpl
import app.login.remote.api.LoginService
import app.context.AppContextHolder
import g.g.network.factory.OkHttpClientProvider
import retrofit2.Retrofit

object CasNetworkClientInjector {

    /**
     * Endpoints and service URL are reread from the configuration on every call.
     */
    fun casClient(): LoginApi {
        val casLoginConfiguration = AccountConfigurator
            .accountConfiguration()
            .casLoginConfiguration
        return LoginApiImpl(
            CAS_SERVICE,
            casLoginConfiguration.endpoints,
            casLoginConfiguration.serviceUrl,
            OkHttpClientProvider.getClient()
        )
    }

    /**
     * Created once, on first access, then reused; later base URL changes do not rebuild it.
     */
    private val CAS_SERVICE by lazy {
        casRetrofitClient().create(LoginService::class.java)
    }

    private fun casRetrofitClient(): Retrofit {
        val baseUrl = AccountConfigurator
            .accountConfiguration()
            .casLoginConfiguration
            .baseAuthUrl
        return AppContextHolder.retrofitFor(baseUrl)
    }
}
