/*
 * Assembles the configuration checker from the stored update config, the API from
 * ConfigurationApiInjector and a new locale source. Both the config and the locale source come
 * from the factory, so calling this before ConfigurationUpdateFactory.configurationUpdate throws
 * IllegalStateException.
 */
package app.configupdate.update.di;

import com.tormebex.nsdk.ota.configupdate.network.injector.ConfigurationApiInjector;

import app.configupdate.ConfigurationUpdateFactory;
import app.configupdate.locale.di.LocaleModule;
import app.configupdate.update.check.ConfigurationChecker;
import app.configupdate.update.check.ConfigurationCheckerImpl;

import org.jetbrains.annotations.NotNull;

public final class CheckerModule {
    public static final CheckerModule INSTANCE = new CheckerModule();

    @NotNull
    public final ConfigurationChecker configurationChecker() {
        return new ConfigurationCheckerImpl(
            ConfigurationUpdateFactory.getConfigurationUpdateConfig(),
            ConfigurationApiInjector.INSTANCE.getConfigurationApi(),
            LocaleModule.INSTANCE.localeCodeProvider()
        );
    }
}
