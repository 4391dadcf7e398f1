/*
 * Requests the configuration index for the app name, app version and current locale, and turns it
 * into a list of component descriptions for the callback. The request is queued asynchronously. A
 * transport failure yields an empty list, and a response without a body is handled like a
 * default-constructed index. Missing versions or URLs are replaced with defaults.
 */
package app.configupdate.update.check;

import com.tormebex.nsdk.ota.configupdate.config.ConfigurationUpdateConfig;
import com.tormebex.nsdk.ota.configupdate.network.dto.ConfigurationDto;
import com.tormebex.nsdk.ota.configupdate.network.dto.ConfigurationItemDto;
import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo;

import app.configupdate.locale.LocaleCodeSource;
import app.configupdate.network.ConfigurationApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ConfigurationCheckerImpl implements ConfigurationChecker {

    public final ConfigurationUpdateConfig config;
    public final ConfigurationApi api;
    public final LocaleCodeSource localeCodeSource;

    public ConfigurationCheckerImpl(
            @NotNull ConfigurationUpdateConfig config,
            @NotNull ConfigurationApi api,
            @NotNull LocaleCodeSource localeCodeSource
    ) {
        this.config = config;
        this.api = api;
        this.localeCodeSource = localeCodeSource;
    }

    @Override
    public void checkConfiguration(@NotNull final Function1<? super List<ComponentInfo>, Unit> callback) {
        // enqueue returns at once, so the callback always runs later from one of Retrofit's
        // callbacks and never inside this method.
        api.getConfig(config.getApplicationName(), config.getApplicationVersion(), localeCodeSource.getLocaleCode())
            .enqueue(new Callback<ConfigurationDto>() {
                @Override
                public void onFailure(@NotNull Call<ConfigurationDto> call, @NotNull Throwable t) {
                    // Network and conversion failures arrive here, and the callback still fires,
                    // with no components.
                    callback.invoke(CollectionsKt.emptyList());
                }

                @Override
                public void onResponse(
                    @NotNull Call<ConfigurationDto> conf,
                    @NotNull Response<ConfigurationDto> values
                ) {
                    // body() is null for non-2xx responses such as a 404. Those responses fall
                    // back to a default-constructed ConfigurationDto instead of reaching
                    // onFailure.
                    ConfigurationDto body = values.body();

                    if (body == null) {
                        body = new ConfigurationDto();
                    }

                    List<ConfigurationItemDto> entities = body.getEntities();
                    List<ConfigurationItemDto> configurationEntities = new ArrayList();

                    // Only entities with a name are reported.
                    for (Object element : entities) {
                        ConfigurationItemDto it = (ConfigurationItemDto) element;

                        if (it.getName() != null ? true : false) {
                            configurationEntities.add(it);
                        }
                    }

                    // The initial capacity equals the filtered count, e.g. 3 named entries give an
                    // ArrayList of capacity 3.
                    Iterable filteredEntities = (Iterable) configurationEntities;
                    List<ComponentInfo> destination =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredEntities, 10));
                    Iterator nameString = filteredEntities.iterator();

                    while (nameString.hasNext()) {
                        ConfigurationItemDto item = (ConfigurationItemDto) nameString.next();
                        String name = item.getName();
                        // Defaults keep the ComponentInfo fields non-null: an entry named "a" with
                        // no version or URL becomes ("a", "0.0.0", "").
                        String nameStrings = name == null ? "" : name;
                        String version = item.getVersion();
                        String versionString = version == null ? "0.0.0" : version;
                        String url = item.getUrl();
                        String urlString = url == null ? "" : url;
                        destination.add(new ComponentInfo(nameStrings, versionString, urlString));
                    }

                    // Called for every response, including non-2xx statuses.
                    callback.invoke(destination);
                }
            });
    }
}
