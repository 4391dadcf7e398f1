/*
 * Builder-style helper: it creates a fresh builder, passes it to the caller's function to set
 * options, and builds it once the function returns.
 */
package rating.config;

import com.tormebex.nsdk.taldenix.config.TaldeNixConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TaldeNixConfigurationKt {

    @NotNull
    public static final TaldeNixConfiguration taldeNixConfiguration(@NotNull Function1<? super TaldeNixConfiguration.Builder, Unit> function) {

        final TaldeNixConfiguration.Builder builder = TaldeNixConfiguration.Builder.Companion.taldeNixConfiguration();
        // If the function throws, the exception propagates and build is never reached.
        function.invoke(builder);
        return builder.build();
    }
}
