/*
 * Translates error message keys into string error codes by looking them up in a fixed table, with
 * one fallback code for any key not in it. The table is built once when the class loads and is
 * shared through the static fields, and map is the only lookup path.
 */
package account.events;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class ErrorCodeMapper {
    public static final ErrorCodeMapper instance = new ErrorCodeMapper();
    /**
     * Keys are unique but codes need not be: the oxi and db keys both give "20810", and the
     * hard-flag key maps to its own key text rather than to a numeric code.
     */
    public static final Map<String, String> errorCodes = MapsKt.mapOf(
            TuplesKt.to("error.authentication.credentials.bad", "20800"),
            TuplesKt.to("error.authentication.credentials.invalid.characters", "20801"),
            TuplesKt.to("error.authentication.self.excluded", "20802"),
            TuplesKt.to("error.authentication.locked", "20803"),
            TuplesKt.to("error.authentication.closed", "20804"),
            TuplesKt.to("error.authentication.credentials.invalid.username", "20805"),
            TuplesKt.to("error.authentication.credentials.invalid.password", "20806"),
            TuplesKt.to("error.authentication.credentials.unsupported", "20807"),
            TuplesKt.to("error.authentication.credentials.too.long", "20808"),
            TuplesKt.to("error.authentication.oxi.error", "20810"),
            TuplesKt.to("error.authentication.db.error", "20810"),
            TuplesKt.to("error.authentication.temporary.password", "20811"),
            TuplesKt.to("error.authentication.account.inactive", "20812"),
            TuplesKt.to("error.authentication.account.closed", "20813"),
            TuplesKt.to("error.authentication.account.suspended", "20814"),
            TuplesKt.to("error.authentication.age.verification.suspended", "20815"),
            TuplesKt.to("error.authentication.max.linked.accounts", "20816"),
            TuplesKt.to("error.authentication.closedByPlayer", "20817"),
            TuplesKt.to("error.authentication.timeout", "20818"),
            TuplesKt.to("error.authentication.channel.blocked", "20819"),
            TuplesKt.to("error.authentication.self.excluded.finished", "20820"),
            TuplesKt.to("error.authentication.hard.flag", "error.authentication.hard.flag")
    );

    @NotNull
    public final String map(@NotNull String errorCode) {
        // A key missing from the table makes get return null, which becomes the fallback; for
        // example "error.unknown" returns "20821".
        String code = errorCodes.get(errorCode);
        return code == null ? "20821" : code;
    }
}
