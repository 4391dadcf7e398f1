/*
 * Describes a component by name, version and default configuration text, and checks a candidate
 * string with validate.
 */
package app.ota;

import org.jetbrains.annotations.NotNull;

public interface ComponentInfo2 {
    @NotNull
    String getDefaultConfig();
    @NotNull
    String getName();
    @NotNull
    String getVersion();
    boolean validate(@NotNull String value);
}
