/*
 * In-memory holder for the latest remote config. It starts from the EMPTY config, so a read before
 * any set gets EMPTY rather than null. The field is static, so every instance shares it.
 */
package ota.forceupdate.remoteconfig;

import com.tormebex.nsdk.ota.forceupdate.config.RemoteConfig;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfigStore implements RemoteConfigHolder {

    public static final RemoteConfigStore instance = new RemoteConfigStore();//Singleton
    @NotNull
    private static RemoteConfig remoteConfig = RemoteConfig.Companion.getEMPTY();

    @Override
    @NotNull
    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public void setRemoteConfig(@NotNull RemoteConfig remoteConfig) {
        RemoteConfigStore.remoteConfig = remoteConfig;
    }
}
