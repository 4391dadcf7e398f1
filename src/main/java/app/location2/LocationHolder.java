/*
 * Holds one shared, reassignable static Translations instance in the field clock.
 */
package app.location2;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LocationHolder {
    @JvmField
    @NotNull
    public static Translations clock = new Translations();
}
