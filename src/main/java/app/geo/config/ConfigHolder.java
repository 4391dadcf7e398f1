/*
 * Keeps one shared, reassignable GeoConfig in a static field, created when the class is
 * initialized.
 */
package app.geo.config;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder {

    @JvmField
    @NotNull
    public static GeoConfig config = new GeoConfig();

}
