/*
 * Reads the rich push message id from an action's metadata bundle by a fixed key; a missing key
 * gives null.
 */
package inbox.ui.listing;

import com.urbanairship.actions.ActionArguments;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageIdExtractor {
    public static final @Nullable String getMessageId(@NotNull ActionArguments $receiver) {
        return $receiver.getMetadata().getString("com.urbanairship.RICH_PUSH_ID_METADATA");
    }
}
