package geocoder.factory;

import app.geo.config.GeoStrategy;

import geo.countries.AllowedCountryList;
import geo.countries.BannedCountryList;
import geo.countries.CountryRestriction;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a configured access type to the matching country restriction list.
 */
public final class GeocoderFactory {

    /**
     * Performs creation of a {@link CountryRestriction} instance
     * based on a supplied {@link GeoStrategy}.
     *
     * @param strategy configuration of the geolocation strategy.
     *
     * @return A new instance of {@link CountryRestriction}.
     */
    @NotNull
    public final CountryRestriction create(@NotNull final GeoStrategy strategy) {
        // Depends on the enum declaration order: ordinal 0 (WHITELIST) means allowed-list and 1
        // (BLACKLIST) means banned-list, so reordering the enum constants silently swaps the rule.
        switch (strategy.getGeoAccessType().ordinal()) {
            case 0:
                return new AllowedCountryList(strategy.getCountries());
            case 1:
                return new BannedCountryList(strategy.getCountries());
            default:
                // Reached only if the access type enum gains a constant this switch does not
                // handle.
                throw new NoWhenBranchMatchedException();
        }
    }
}
