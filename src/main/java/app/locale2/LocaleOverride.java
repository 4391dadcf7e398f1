/*
 * Holds one process-wide optional locale in a static field, null until set, read and written
 * through the shared instance's getter and setter.
 */
package app.locale2;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public final class LocaleOverride {
    public static final LocaleOverride INSTANCE = new LocaleOverride();
    @Nullable
    public static Locale forcedLocale;

    @Nullable
    public final Locale getForcedLocale() {
        return forcedLocale;
    }

    public final void setForcedLocale(@Nullable Locale locale) {
        forcedLocale = locale;
    }
}
