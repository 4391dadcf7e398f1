/*
 * Builds a SynchronizedConfigurationCache from the stored update config and a freshly built
 * synchronizer, so each call yields a new cache with its own repository and locale source.
 */
package app.configupdate.update.di;

import com.tormebex.nsdk.ota.configupdate.update.cache.SynchronizedConfigurationCache;

import app.configupdate.ConfigurationUpdateFactory;
import app.configupdate.update.cache.ConfigurationCache;

import org.jetbrains.annotations.NotNull;

public final class CacheModule {
    public static final CacheModule INSTANCE = new CacheModule();

    @NotNull
    public final ConfigurationCache configurationCache() {
        return new SynchronizedConfigurationCache(
            ConfigurationUpdateFactory.getConfigurationUpdateConfig(),
            SynchronizerModule.INSTANCE.configurationSynchronizer()
        );
    }
}
