/*
 * Keeps the message bus configuration in one static field. getConfig reads it, and setConfig
 * replaces it and logs the new value through the LoggerRegistry logger.
 */
package app.messagebus.config;

import app.sdk.core.logging.registry.LoggerRegistry;
import app.messagebus2.MessageBusConfig;

import org.jetbrains.annotations.NotNull;

public final class SdkConfigHolder {

    public static final SdkConfigHolder INSTANCE = new SdkConfigHolder();

    /**
     * Holds a config built from six empty strings until setConfig runs. The script template
     * classes read this field once when they initialize, so it must be set before they load.
     */
    @NotNull
    public static MessageBusConfig config = new MessageBusConfig("", "", "", "", "", "");

    @NotNull
    public final MessageBusConfig getConfig() {
        return config;
    }

    public final void setConfig(@NotNull MessageBusConfig value) {
        config = value;
        LoggerRegistry.INSTANCE.getLogger().d("CONFIG", "MessageBusConfig set to " + value);
    }
}
