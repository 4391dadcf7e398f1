/*
 * Creates a new locale code source from the factory's stored config on each call, so it throws
 * IllegalStateException before the factory is initialized.
 */
package app.configupdate.locale.di;

import app.configupdate.ConfigurationUpdateFactory;
import app.configupdate.locale.ConfigurationLocaleProvider;
import app.configupdate.locale.LocaleCodeSource;

import org.jetbrains.annotations.NotNull;

public final class LocaleModule {
    public static final LocaleModule INSTANCE = new LocaleModule();

    @NotNull
    public final LocaleCodeSource localeCodeProvider() {
        return new ConfigurationLocaleProvider(ConfigurationUpdateFactory.getConfigurationUpdateConfig());
    }
}
