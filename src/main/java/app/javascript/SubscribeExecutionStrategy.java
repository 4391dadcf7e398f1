/*
 * Builds, once at class initialization, a script that calls the configured subscribe function with
 * an object holding a quoted topic placeholder and a callback. The callback hands each payload to
 * nativeCallback on the configured bridge object, and getTemplate returns this script.
 */
package app.javascript;

import app.messagebus.config.SdkConfigHolder;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SubscribeExecutionStrategy extends JavascriptExecutor {

    public static final SubscribeExecutionStrategy INSTANCE = new SubscribeExecutionStrategy();

    // Subscribes to a topic and forwards each payload, as a string, to the native bridge
@NotNull
    public static final String subscribeTemplate = StringsKt.trimIndent(
            new StringBuilder("\n        ")
                    .append(SdkConfigHolder.INSTANCE.getConfig().getSubscribeFunctionName())
                    .append("({\n            topic: \"%s\",\n            callback: function(payload) {\n                ")
                    .append(SdkConfigHolder.INSTANCE.getConfig().getJsBridgeName())
                    .append(".nativeCallback(typeof payload !== \"string\" ? JSON.stringify(payload) : payload);\n            }\n        });\n        ")
                    .toString());

/**
 * trimIndent has already dropped the template's leading newline, its trailing blank line and the
 * common eight-space indent, so the outer call starts at column zero.
 */
@NotNull
    @Override
    public String getTemplate() {
        return subscribeTemplate;
    }

}
