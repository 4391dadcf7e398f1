/*
 * Shared contract for a country list that decides whether a given country code is blocked.
 */
package geo.countries;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CountryRestriction {

    @NotNull
    List<String> getCountries();

    boolean isBlocked(@NotNull String countryCode);
}
