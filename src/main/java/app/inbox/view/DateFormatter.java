/*
 * Contract for turning a message's sent time, in milliseconds, into non-null display text; the
 * context may be null.
 */
package app.inbox.view;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DateFormatter {
    @NotNull String formatDate(@Nullable Context context, long sentDateInMs);
}
