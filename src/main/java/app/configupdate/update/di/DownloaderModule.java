/*
 * Supplies the configuration downloader as a ComponentConfigFetcher that uses the API from
 * ConfigurationApiInjector. Unlike the other update modules, it reads no factory config itself.
 */
package app.configupdate.update.di;

import com.tormebex.nsdk.ota.configupdate.network.injector.ConfigurationApiInjector;

import app.configupdate.update.download.ComponentConfigFetcher;
import app.configupdate.update.download.ConfigurationDownloader;

import org.jetbrains.annotations.NotNull;

public final class DownloaderModule {

    public static final DownloaderModule INSTANCE = new DownloaderModule();

    @NotNull
    public final ConfigurationDownloader configurationDownloader() {
        return new ComponentConfigFetcher(ConfigurationApiInjector.INSTANCE.getConfigurationApi());
    }
}
