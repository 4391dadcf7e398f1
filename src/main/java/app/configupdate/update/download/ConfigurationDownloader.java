package app.configupdate.update.download;

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration;
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Downloads configurations for the provided components.
 */
public interface ConfigurationDownloader {
    /**
     * Downloads configurations of the provided components.
     *
     * @param components whose configurations are downloaded.
     * @param callback that receives the downloaded configurations.
     */
    void fetchConfig(
        @NotNull List<ComponentInfo> components,
        @NotNull Function1<? super List<ComponentConfiguration>, Unit> callback
    );
}
