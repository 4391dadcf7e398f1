package app.configupdate.repository;

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration;

import org.jetbrains.annotations.NotNull;

/**
 * Configurations are kept per component name and language tag, so each locale has its own copy.
 */
public interface ConfigurationRepository {

    /**
     * Stores a [ComponentConfiguration].
     *
     * @param configuration to store.
     * @param languageTag to store configuration with.
     */
    void store(@NotNull ComponentConfiguration configuration, @NotNull String languageTag);

    /**
     * @param name of the component.
     * @param languageTag used to store configuration with.
     * @return stored [ComponentConfiguration].
     */
    @NotNull ComponentConfiguration get(@NotNull String name, @NotNull String languageTag);
}
