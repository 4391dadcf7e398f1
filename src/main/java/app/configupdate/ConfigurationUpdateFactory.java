/*
 * Sets up configuration updating: configurationUpdate initializes the shared-preferences holder
 * with the context, stores the given config in a static field, then returns the manager from the
 * injector. The dependency modules read that config through getConfigurationUpdateConfig, so
 * configurationUpdate must run before any of them, and each later call replaces the stored config.
 */
package app.configupdate;

import android.content.Context;

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig;
import com.tormebex.nsdk.ota.configupdate.update.injector.ConfigurationUpdateInjector;

import app.configupdate.repository.di.SharedPrefsHolder;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationUpdateFactory {

    public static ConfigurationUpdateConfig config;

    @JvmStatic
    @NotNull
    public static ConfigurationManager configurationUpdate(
        @NotNull Context ctx,
        @NotNull ConfigurationUpdateConfig configurationUpdateConfig
    ) {
        SharedPrefsHolder.INSTANCE.init(ctx);
        config = configurationUpdateConfig;
        return ConfigurationUpdateInjector.INSTANCE.getConfigurationUpdate();
    }

    @NotNull
    public static ConfigurationUpdateConfig getConfigurationUpdateConfig() {
        ConfigurationUpdateConfig configurationUpdateConfig = config;
        if (configurationUpdateConfig == null) {
            // Reached when a module asks for the config before configurationUpdate has stored one.
            throw new IllegalStateException("ConfigurationUpdateConfig is not initialized");
        } else {
            return configurationUpdateConfig;
        }
    }
}
