/*
 * Static helpers that read optional strings from an in-app message's extras. The campaign id sits
 * under ua_cid inside the nested android map, while the template and title are top-level keys.
 */
package inbox.extras;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushExtras {
    /**
     * Lookup goes in two levels: the android entry, read as a map, and then the ua_cid entry
     * within it. A null at either step ends with a null result.
     */
    public static final @Nullable String getCampaignId(@NotNull InAppMessage $receiver) {
        JsonValue optId = $receiver.getExtras().getMap().get("android");
        if (optId == null) {
            return null;
        }
        JsonMap v = optId.optMap();
        if (v == null) {
            return null;
        }
        JsonValue campaignId = v.getMap().get("ua_cid");
        // A missing ua_cid key gives null rather than an exception.
        return campaignId == null ? null : campaignId.getString();
    }

    public static final @Nullable String getTemplate(@NotNull InAppMessage $receiver) {
        // Each lookup reads a single top-level key, and a missing key gives null.
        JsonValue optId = $receiver.getExtras().getMap().get("wh-extras-template");
        return optId == null ? null : optId.getString();
    }

    public static final @Nullable String getTitle(@NotNull InAppMessage $receiver) {
        JsonValue optId = $receiver.getExtras().getMap().get("wh-extras-title");
        return optId == null ? null : optId.getString();
    }
}
