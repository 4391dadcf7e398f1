/*
 * Declares a message bus tied to a loaded page. Subscribers map a topic string to arrays of
 * handlers, publish sends a payload under a topic, and further calls load, reload, register,
 * reconnect and unregister it.
 */
package app.pubsub;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface PubSubBus {
    /**
     * Each handler in the array receives a String and a String-to-String map.
     */
    void addSubscriber(@NotNull Pair<String, Function2<String, Map<String, String>, Unit>[]> pair);

    void loadUrl(@NotNull String url, @NotNull Map<String, String> headers);

    void publish(@NotNull String topic, @NotNull String payload);

    void reconnect();

    void register();

    void registerSubscribers(@NotNull Map<String, Function2<String, Map<String, String>, Unit>[]> map);

    void reload();

    void removeSubscriber(@NotNull Pair<String, Function2<String, Map<String, String>, Unit>[]> pair);

    void startInteracting();

    void unregister();
}
