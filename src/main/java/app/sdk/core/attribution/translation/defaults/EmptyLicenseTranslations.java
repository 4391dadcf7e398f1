/*
 * Exposes the EMPTY translations from the AttributionTranslations companion as a mutable static
 * field, fetched once when this class initializes.
 */
package app.sdk.core.attribution.translation.defaults;

import app.attribution.translation.AttributionTranslations;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class EmptyLicenseTranslations {

    @JvmField
    @NotNull
    public static AttributionTranslations EMPTY =
            AttributionTranslations.Companion.getEMPTY();
}
