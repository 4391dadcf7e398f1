/*
 * Builds a ConfigurationManager from an Android Context and a ConfigurationUpdateConfig. Its
 * @NotNull annotation promises callers a non-null manager.
 */
package app.configupdate2;

import android.content.Context;

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig;

import app.configupdate.ConfigurationManager;

import org.jetbrains.annotations.NotNull;

public interface ConfigurationUpdateProvider {

    @NotNull
    ConfigurationManager configurationUpdate(
            @NotNull Context context,
            @NotNull ConfigurationUpdateConfig config
    );

}
