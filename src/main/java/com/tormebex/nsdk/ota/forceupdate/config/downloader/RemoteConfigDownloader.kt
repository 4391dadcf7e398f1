package com.tormebex.nsdk.ota.forceupdate.config.downloader

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig

/**
 * Used to fetch remote config data from the server
 */
internal interface RemoteConfigDownloader {

    /**
     * Downloads remote config
     *
     * @param config local device information's used for the endpoint
     * @param callback [RemoteConfig] data returned in the response
     */
    fun fetchConfig(config: ForceUpdateConfig, callback: (RemoteConfig) -> Unit)
}
