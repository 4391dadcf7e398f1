package inbox.ui.listing;

import g.f.a1.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Read the listing template and two text lines from the message extras.
 */
public final class ListingFields {
    /**
     * Each getter returns null when its key is missing from the extras.
     */
    public static final @Nullable String getTemplate(@NotNull e_2 $receiver) {
        return $receiver.e.getString("com.urbanairship.listing.template");
    }

    public static final @Nullable String getLine1(@NotNull e_2 $receiver) {
        return $receiver.e.getString("com.urbanairship.listing.field1");
    }

    public static final @Nullable String getLine2(@NotNull e_2 $receiver) {
        return $receiver.e.getString("com.urbanairship.listing.field2");
    }
}
