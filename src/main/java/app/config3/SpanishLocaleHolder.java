/*
 * Exposes a fixed Spanish-Spain locale through a static field and a shared instance's getter.
 */
package app.config3;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public final class SpanishLocaleHolder {
   @Nullable
   public final Locale getDefaultLocale() {
      // Every instance returns the same static object.
      return spanishLocale;
   }

   @Nullable
   public static final Locale spanishLocale = new Locale("es", "ES");

   public static final SpanishLocaleHolder instance = new SpanishLocaleHolder();
}
