/*
 * Static factory that returns a TrackingCallback typed only as a ResponseCallback, so it can be
 * combined with other callbacks, for example in a CompositeCallback.
 */
package g.g.network.factory;

import g.g.network.core.ResponseCallback;
import g.g.network.core.Tracker;
import g.g.network.core.TrackingCallback;

import retrofit2.Converter;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TrackingCallbacks {

    @NotNull
    @JvmStatic
    public static final <T, K> ResponseCallback<T, K> trackingNetworkCallback(@NotNull Tracker tracker, @NotNull Converter<K, String> errorConverter) {
        return new TrackingCallback<>(tracker, errorConverter);
    }
}
