/*
 * Read and write access to the current remote config; RemoteConfigStore keeps it in static memory.
 */
package ota.forceupdate.remoteconfig;

import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig;

import org.jetbrains.annotations.NotNull;

public interface RemoteConfigHolder {

    @NotNull
    RemoteConfig getRemoteConfig();

    void setRemoteConfig(@NotNull RemoteConfig remoteConfig);
}
