/*
 * Holds the default remember-details translations, taken from the EMPTY companion value.
 */
package app.login.registration.defaults;

import login.rememberdetails.translations.RememberDetailsTranslations;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RegistrationDefaults {
    @JvmField
    @NotNull
    public static RememberDetailsTranslations empty = RememberDetailsTranslations.Companion.getEMPTY();
}
