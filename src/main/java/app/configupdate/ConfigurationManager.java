package app.configupdate;

import org.jetbrains.annotations.NotNull;

public interface ConfigurationManager {

    /**
     * Fetches component configurations and passes them to [UpdateListener.onUpdate].
     *
     * @param updateListener receives the fetched configurations.
     */
    void fetchConfig(@NotNull UpdateListener updateListener);

    /**
     * Returns the stored configuration for the named component; how a missing component is
     * represented is left to the implementation.
     */
    @NotNull String getConfig(@NotNull String componentName);
}
