package app.richinbox.intent;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the intents that open the rich inbox, or one message in it.
 */
public interface InboxIntentProvider {
    @NotNull Intent getIntent(@NotNull Context context);

    /**
     * Implemented by InboxActivityIntentProvider.
     */
    @NotNull Intent getIntent(@NotNull Context context, @NotNull String messageId);
}
