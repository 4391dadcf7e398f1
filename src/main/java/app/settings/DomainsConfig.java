/*
 * Holds the integer resource identifier of the allowed-domains configuration.
 */
package app.settings;

public final class DomainsConfig {
    public static final int allowed_domains_config = 2131820544;
}
