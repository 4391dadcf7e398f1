/*
 * Builds the configuration repository as a PrefsComponentConfigStore over a fresh
 * preferences-backed key-value store, creating new instances on every call.
 */
package app.configupdate.repository.di;

import app.configupdate.repository.ConfigurationRepository;
import app.configupdate.repository.PrefsComponentConfigStore;

import org.jetbrains.annotations.NotNull;

public final class RepositoryModule {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    @NotNull
    public final ConfigurationRepository configurationRepository() {
        return new PrefsComponentConfigStore(PreferencesModule.INSTANCE.preferences());
    }
}
