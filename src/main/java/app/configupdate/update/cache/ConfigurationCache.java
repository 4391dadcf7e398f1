/*
 * Cache of component configurations, read by a list of names or by one name and filled one
 * configuration at a time.
 */
package app.configupdate.update.cache;

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConfigurationCache {
    @NotNull
    List<ComponentConfiguration> get(@NotNull List<String> componentNames);

    @NotNull
    ComponentConfiguration get(@NotNull String componentName);

    void store(@NotNull ComponentConfiguration configurations);
}
