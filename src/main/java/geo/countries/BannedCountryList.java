/*
 * Treats its list as the countries that are refused. isBlocked reports a code as blocked only when
 * CollectionExtensions.isNotNullAndNotEmpty returns true for the list and the list contains the
 * code.
 */
package geo.countries;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.animation2.CollectionExtensions;

public final class BannedCountryList implements CountryRestriction {

    @NotNull
    public final List<String> countries;

    public BannedCountryList(@NotNull List<String> countries) {
        this.countries = countries;
    }

    @Override
    @NotNull
    public List<String> getCountries() {
        return countries;
    }

    @Override
    public boolean isBlocked(@NotNull String countryCode) {
        // For [RU], US is never blocked, since contains fails. RU is blocked if the first check
        // passes, and "ru" is not, because String.equals is case-sensitive.
        return CollectionExtensions.isNotNullAndNotEmpty(getCountries()) && getCountries().contains(countryCode);
    }
}
