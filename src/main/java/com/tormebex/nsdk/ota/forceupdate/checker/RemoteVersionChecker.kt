/*
 * Downloads the remote config, stores it in the shared holder, then tells the listener whether the
 * remote version is newer than the app's version. The result arrives later, from inside the
 * downloader's callback.
 */
package com.tormebex.nsdk.ota.forceupdate.checker

import com.tormebex.nsdk.ota.common.VersionParser
import ota.forceupdate.VersionCheckListener
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig
import com.tormebex.nsdk.ota.forceupdate.config.downloader.RemoteConfigDownloader
import ota.forceupdate.remoteconfig.RemoteConfigHolder

internal class RemoteVersionChecker(
    private val downloader: RemoteConfigDownloader,
    private val configStore: RemoteConfigHolder
) {
    fun check(config: ForceUpdateConfig, callback: VersionCheckListener) {
        downloader.fetchConfig(config) { remoteConfig ->
            configStore.remoteConfig = remoteConfig
            val localVersion = VersionParser.parse(config.appVersion)
            val remoteVersion = VersionParser.parse(remoteConfig.version)
            // The comparison is strict, so equal versions report false.
            callback.onVersionCheckCompleted(
                remoteVersion > localVersion
            )
        }
    }
}
