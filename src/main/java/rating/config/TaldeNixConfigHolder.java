/*
 * Keeps a static default TaldeNix configuration, built once in the static initializer from a
 * builder with no options set. Readers share that one object unless the field is assigned.
 */
package rating.config;

import com.tormebex.nsdk.taldenix.config.TaldeNixConfiguration;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class TaldeNixConfigHolder {
    @JvmField
    @NotNull
    public static TaldeNixConfiguration defaultConfig;

    static {
        TaldeNixConfiguration.Builder.Companion companion = TaldeNixConfiguration.Builder.Companion;
        defaultConfig = companion.taldeNixConfiguration()
            .build();
    }
}
