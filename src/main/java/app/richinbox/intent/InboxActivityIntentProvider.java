/*
 * Implements InboxIntentProvider by passing both requests straight to InboxActivity's own intent
 * builders, adding nothing.
 */
package app.richinbox.intent;

import android.content.Context;
import android.content.Intent;

import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the inbox through InboxActivity.
 */
public final class InboxActivityIntentProvider implements InboxIntentProvider {
    @Override
    public @NotNull Intent getIntent(@NotNull Context context) {
        return InboxActivity.getIntent(context);
    }

    @Override
    public @NotNull Intent getIntent(@NotNull Context context, @NotNull String messageId) {
        // The message id is passed through unchanged and is not checked here.
        return InboxActivity.getIntent(context, messageId);
    }
}
