/*
 * Appends a GSID token to a user-agent string.
 */
package gsid;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class GsidParameters {

    @NotNull
    public static String appendGsidParameter(@NotNull String userAgent,
                                             @NotNull String gsid) {
        // A blank gsid returns userAgent unchanged; "App/1" with "x" gives "App/1 GSID/x".
        return !StringsKt.isBlank(gsid)
                ? userAgent + " GSID/" + gsid
                : userAgent;
    }

}
