/*
 * Static readers for a listing template and two text lines, stored as string extras on a rich push
 * message.
 */
package inbox.ui.listing;

import com.urbanairship.richpush.RichPushMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListingFields {
    /**
     * Each getter does a plain Bundle lookup by a fixed key, so an absent key gives null.
     */
    public static final @Nullable String getTemplate(@NotNull RichPushMessage $receiver) {
        return $receiver.getExtras().getString("com.urbanairship.listing.template");
    }

    public static final @Nullable String getLine1(@NotNull RichPushMessage $receiver) {
        return $receiver.getExtras().getString("com.urbanairship.listing.field1");
    }

    public static final @Nullable String getLine2(@NotNull RichPushMessage $receiver) {
        return $receiver.getExtras().getString("com.urbanairship.listing.field2");
    }
}
