/*
 * Logs events through the Facebook SDK's AppEventsLogger, which initialize creates only if the SDK
 * is already initialized. Until a logger exists, trackEvent silently drops events, so the SDK must
 * be initialized before initialize runs.
 */
package facebook;

import android.app.Application;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FacebookClientImpl implements FacebookClient {

    public final Application application;
    public AppEventsLogger logger;

    public FacebookClientImpl(@NotNull Application application) {
        this.application = application;
    }

    @Override
    public void initialize() {
        // the logger is only created once the SDK has been initialized
        if (FacebookSdk.isInitialized()) {
            logger = AppEventsLogger.newLogger(application);
        }
    }

    @Override
    public void trackEvent(@NotNull String eventName, @Nullable Map<String, ?> params) {
        // The field is read once into a local, so the null check and the call see the same
        // reference.
        AppEventsLogger logger = this.logger;
        if (logger != null) {
            logger.logEvent(eventName, convertAnalyticsParams(params));
        }
    }

    private Bundle convertAnalyticsParams(Map<String, ?> params) {
        Bundle fbParams = null;
        // A null map yields a null Bundle, which is passed as is to logEvent.
        if (params != null) {
            fbParams = new Bundle(params.size());
            for (Pair<String, ?> pair : MapsKt.toList(params)) {
                // Every value is flattened with toString; for example, {count: 3} is stored as the
                // string "3".
                fbParams.putString(pair.getFirst(), pair.getSecond().toString());
            }
        }
        return fbParams;
    }

}
