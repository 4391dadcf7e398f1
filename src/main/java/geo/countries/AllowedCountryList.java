/*
 * Treats its list as the countries that are permitted. isBlocked reports a code as blocked when
 * the list does not contain it, or when CollectionExtensions.isNullAndNotEmpty returns true for
 * the list.
 */
package geo.countries;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.animation2.CollectionExtensions;

public final class AllowedCountryList implements CountryRestriction {

    @NotNull
    public final List<String> countries;

    public AllowedCountryList(@NotNull List<String> countries) {
        this.countries = countries;
    }

    @Override
    @NotNull
    public List<String> getCountries() {
        return countries;
    }

    @Override
    public boolean isBlocked(@NotNull String countryCode) {
        // For countries [DE, FR], US is blocked because contains fails; DE depends only on the
        // isNullAndNotEmpty result. The String.equals match is case-sensitive, so "de" counts as
        // absent.
        return CollectionExtensions.isNullAndNotEmpty(getCountries()) || !getCountries().contains(countryCode);
    }
}
