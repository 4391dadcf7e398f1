/*
 * Requests the force-update config asynchronously through the Retrofit API, sending app name, app
 * version and the config locale as a lowercased language tag, and hands exactly one RemoteConfig
 * to the caller's callback. A network failure, an unsuccessful response, a null body, or a body
 * lacking version or downloadUrl all turn into RemoteConfig.EMPTY, so callers never receive null.
 */
package com.tormebex.nsdk.ota.forceupdate.config.downloader

import app.forceupdate.network.ForceUpdateApi
import logging.holder.LoggerHolder
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Json remote config downloader
 *
 * @param forceUpdateApi Retrofit interface used to download Json
 */
internal class JsonRemoteConfigDownloader(private val forceUpdateApi: ForceUpdateApi) : RemoteConfigDownloader {

    /**
     * Downloads remote config
     *
     * @param config local device information's used for the endpoint
     * @param callback [RemoteConfig] data returned in the response
     */
    override fun fetchConfig(config: ForceUpdateConfig, callback: (RemoteConfig) -> Unit) {
        // The locale tag is lowercased before sending, so a locale tagged "en-US" goes out as
        // "en-us".
        forceUpdateApi.getForceUpdateConfig(
            config.appName,
            config.appVersion,
            config.configLocale.toLanguageTag().lowercase(Locale.getDefault())
        ).enqueue(object : Callback<RemoteConfig?> {
            override fun onFailure(call: Call<RemoteConfig?>, t: Throwable) {
                // The error is logged with its throwable and the callback still fires with EMPTY,
                // so the caller is never left waiting.
                LoggerHolder.logger.e("FORCE_UPDATE", "Exception occurred during fetching remote config", t)
                callback(RemoteConfig.EMPTY)
            }

            override fun onResponse(call: Call<RemoteConfig?>, response: Response<RemoteConfig?>) {
                val remoteConfig = response.body()

                // Both fields must be present: a successful response whose body has a version but
                // no downloadUrl still yields EMPTY. The version check also proves the body
                // non-null, which lets downloadUrl be read directly.
                if (response.isSuccessful && remoteConfig?.version != null && remoteConfig.downloadUrl != null) {
                    callback(remoteConfig)
                } else {
                    callback(RemoteConfig.EMPTY)
                }
            }
        })
    }
}
