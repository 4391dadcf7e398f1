/*
 * Supplies a non-null map from string keys to handler arrays, the shape
 * PubSubBus.registerSubscribers accepts.
 */
package app.pubsub.subscribers;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface SubscriberSource {
    @NotNull
    Map<String, Function2<String, Map<String, String>, Unit>[]> getSubscribers();
}
