/*
 * Exposes the update filter as a NewVersionUpdateStrategy built from the stored update config and
 * a new synchronized cache. Each call builds the whole chain again, down to the repository.
 */
package app.configupdate.update.di;

import com.tormebex.nsdk.ota.configupdate.update.strategy.NewVersionUpdateStrategy;

import app.configupdate.ConfigurationUpdateFactory;
import ota.update.filter.ComponentFilter;

import org.jetbrains.annotations.NotNull;

public final class UpdateStrategyModule {

    public static final UpdateStrategyModule INSTANCE = new UpdateStrategyModule();

    @NotNull
    public final ComponentFilter updateStrategy() {
        return new NewVersionUpdateStrategy(
            ConfigurationUpdateFactory.getConfigurationUpdateConfig(),
            CacheModule.INSTANCE.configurationCache()
        );
    }
}
