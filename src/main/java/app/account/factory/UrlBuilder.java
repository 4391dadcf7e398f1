package app.account.factory;

/**
 * Interface for building URLs.
 */
public interface UrlBuilder {
    /**
     * Return a service URL.
     */
    String buildUrl(String ticket, String target);
}
