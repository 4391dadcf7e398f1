/*
 * Builds a synchronizer over a new preferences-backed repository and a new locale source. The
 * locale source reads the factory's config, so this throws IllegalStateException until
 * ConfigurationUpdateFactory.configurationUpdate has run.
 */
package app.configupdate.update.di;

import app.configupdate.locale.di.LocaleModule;
import app.configupdate.repository.di.RepositoryModule;
import app.configupdate.update.cache.sync.ConfigurationSynchronizer;
import app.configupdate.update.cache.sync.ConfigurationSynchronizerImpl;

import org.jetbrains.annotations.NotNull;

public final class SynchronizerModule {
    public static final SynchronizerModule INSTANCE = new SynchronizerModule();

    @NotNull
    public final ConfigurationSynchronizer configurationSynchronizer() {
        return new ConfigurationSynchronizerImpl(
            RepositoryModule.INSTANCE.configurationRepository(),
            LocaleModule.INSTANCE.localeCodeProvider()
        );
    }
}
