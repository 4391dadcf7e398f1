/*
 * Declares a source of request headers and shares one constant header pair, X-WH-WRAPPED set to
 * YES, through a singleton reachable as HEADER_CONSTANTS.
 */
package app.webview.headers;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public interface HeaderProvider {
    public static final HeaderConstants HEADER_CONSTANTS = HeaderConstants.instance;

    @NotNull Map<String, String> getHeaders();

    public static final class HeaderConstants {

        public static final HeaderConstants instance = new HeaderConstants();
        /**
         * The same Pair instance is returned by every getHEADER_WRAPPED call.
         */
        @NotNull public static final Pair<String, String> headerWrapped = TuplesKt.to("X-WH-WRAPPED", "YES");

        @NotNull
        public final Pair<String, String> getHEADER_WRAPPED() {
            return headerWrapped;
        }
    }
}
