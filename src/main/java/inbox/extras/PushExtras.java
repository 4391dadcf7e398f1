package inbox.extras;

import g.f.o0.k_2;
import g.f.s0.b;
import g.f.s0.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushExtras {
    /**
     * Returns null when the "android" entry is absent, is not a map, or lacks "ua_cid"; any
     * missing level ends the lookup.
     */
    public static final @Nullable String getCampaignId(@NotNull k_2 $receiver) {
        f_2 optId = $receiver.e.d.get("android");
        if (optId == null) {
            return null;
        }
        b v = optId.h();
        if (v == null) {
            return null;
        }
        f_2 campaignId = v.d.get("ua_cid");
        return campaignId == null ? null : campaignId.i();
    }

    public static final @Nullable String getTemplate(@NotNull k_2 $receiver) {
        // Null when the extras carry no template entry; the value is read through i() as a string.
        f_2 optId = $receiver.e.d.get("wh-extras-template");
        return optId == null ? null : optId.i();
    }

    public static final @Nullable String getTitle(@NotNull k_2 $receiver) {
        f_2 optId = $receiver.e.d.get("wh-extras-title");
        return optId == null ? null : optId.i();
    }
}
