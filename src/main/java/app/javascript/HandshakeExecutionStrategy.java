/*
 * Supplies, through getTemplate, a script line that calls the configured handshake function with
 * no arguments.
 */
package app.javascript;

import app.messagebus.config.SdkConfigHolder;

import org.jetbrains.annotations.NotNull;

public final class HandshakeExecutionStrategy extends JavascriptExecutor {

    public static final HandshakeExecutionStrategy INSTANCE = new HandshakeExecutionStrategy();

    /**
     * The value is fixed at class initialization from the config held then, so a later setConfig
     * call does not change it.
     */
    @NotNull
    public static final String handshakeTemplate =
            SdkConfigHolder.INSTANCE.getConfig().getHandshakeFunctionName() + "();";

    @NotNull
    @Override
    public String getTemplate() {
        return handshakeTemplate;
    }

}
