/*
 * Supplies, through getTemplate, a script line that calls the configured publish function with one
 * argument slot.
 */
package app.javascript;

import app.messagebus.config.SdkConfigHolder;

import org.jetbrains.annotations.NotNull;

public final class PublishExecutionStrategy extends JavascriptExecutor {

    public static final PublishExecutionStrategy INSTANCE = new PublishExecutionStrategy();

/**
 * The %s is a format specifier marking where the argument goes: with function name pub and
 * argument x, the line reads pub(x);. The value is fixed at class initialization.
 */
@NotNull
    public static final String publishTemplate =
            SdkConfigHolder.INSTANCE.getConfig().getPublishFunctionName() + "(%s);";

@NotNull
    @Override
    public String getTemplate() {
        return publishTemplate;
    }
}
