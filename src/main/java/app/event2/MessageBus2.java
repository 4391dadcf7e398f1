/*
 * Contract for an event bus bound to a WebView. It covers registering and unregistering the view,
 * setting one event listener, subscribing to topics, publishing EventMessage objects and a
 * handshake.
 */
package app.event2;

import android.webkit.WebView;

import app.event.message.EventMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageBus2 {

    public void setOnEvent(@Nullable EventListener eventListener);

    public void register(@NotNull WebView webView);

    public void unregister();

    public void publish(@NotNull EventMessage eventMessage);

    public void handshake();

    public void subscribe(@NotNull String... topics);
}
