/*
 * Builds a service URL by appending ticket and target as encoded query parameters to the base URL.
 */
package app.account.factory;

import android.net.Uri;

/**
 * An implementation of UrlBuilder to build service URLs.
 */
public class ServiceUrlBuilder implements UrlBuilder {

    public String baseUrl;

    public ServiceUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String buildUrl(String ticket, String target) {

        // For example, base "/s" with ticket "abc" and target "home" gives
        // "/s?ticket=abc&target=home".
        return Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("ticket", ticket)
                .appendQueryParameter("target", target)
                .build()
                .toString();
    }
}
