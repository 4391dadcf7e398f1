package analytics.appsflyer.listener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks for attribution results: install conversion data, where both the map and the
 * first-launch flag may be null, and deep-link attribution as a non-null string map.
 */
public interface AttributionListener {

    void onInstallConversionDataReceived(@Nullable Map<String, ?> attributionData,
                                         @Nullable Boolean isFirstLaunch);

    void onDeepLinkAppAttributionReceived(@NotNull Map<String, String> attributionData);

}
