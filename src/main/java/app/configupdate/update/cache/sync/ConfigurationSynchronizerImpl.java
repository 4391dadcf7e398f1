/*
 * Keeps the stored configuration for each component at its highest known version. synchronize
 * reads the stored entry for the current locale, compares the parsed versions, and either saves
 * and returns the incoming configuration or returns the stored one.
 */
package app.configupdate.update.cache.sync;

import com.tormebex.nsdk.ota.common.VersionParser;
import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration;

import app.configupdate.locale.LocaleCodeSource;
import app.configupdate.repository.ConfigurationRepository;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationSynchronizerImpl implements ConfigurationSynchronizer {

    public final ConfigurationRepository repository;
    public final LocaleCodeSource localeCodeSource;

    public ConfigurationSynchronizerImpl(
            @NotNull ConfigurationRepository repository,
            @NotNull LocaleCodeSource localeCodeSource
    ) {
        this.repository = repository;
        this.localeCodeSource = localeCodeSource;
    }

    @NotNull
    @Override
    public ComponentConfiguration synchronize(@NotNull ComponentConfiguration config) {
        final ComponentConfiguration storedComponentConfig = repository.get(
            config.getName(), localeCodeSource.getLocaleCode()
        );

        // Only a strictly greater version wins: with equal versions, e.g. both "1.2.0", the
        // comparison gives 0, so the stored copy is returned and nothing is written.
        boolean configVersionGreaterThanStored = VersionParser.INSTANCE
            .parse(config.getVersion())
            .compareTo(VersionParser.INSTANCE.parse(storedComponentConfig.getVersion())) > 0;

        if (configVersionGreaterThanStored) {
            repository.store(config, localeCodeSource.getLocaleCode());
            return config;
        } else {
            // Store isn't updated, returning config from store.
            return storedComponentConfig;
        }
    }
}
