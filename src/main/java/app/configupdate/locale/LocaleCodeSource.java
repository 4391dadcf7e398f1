/*
 * Supplies the locale code for request paths and stored configurations.
 */
package app.configupdate.locale;

import org.jetbrains.annotations.NotNull;

public interface LocaleCodeSource {

    @NotNull
    String getLocaleCode();
}
