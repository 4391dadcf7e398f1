package app.configupdate.update.cache.sync;

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * Version-based merge between a freshly downloaded configuration and the stored one.
 */
public interface ConfigurationSynchronizer {

    /**
     * Compares provided [ComponentConfiguration] with a stored version and returns greater one
     * of two.
     *
     * @param componentConfiguration to synchronize with store.
     * @return provided [componentConfiguration] (after storing it) if its version is greater
     * than the stored one, stored version otherwise.
     */
    @NotNull
    ComponentConfiguration synchronize(@NotNull ComponentConfiguration componentConfiguration);
}
