/*
 * Folds a URI's whole query into the value of one named parameter.
 */
package app.uri;

import android.net.Uri;

public class UriQueryEncoder implements QueryEncoder {

    @Override
    public String encodeSingleParamQuery(String uri, String queryParam) {

        Uri parsedUri = Uri.parse(uri);
        String query = parsedUri.getQuery();

        // If there is no query, or the query lacks the name, the URI is returned unchanged.
        if (query == null || !query.contains(queryParam)) return uri;

        // For example, query "q=a&b=c" with "q" gives the value "a&b=c", which is then encoded.
        String paramsOnly = query.replaceFirst(queryParam + "=", "");

        return parsedUri.buildUpon()
                        .clearQuery()
                        .appendQueryParameter(queryParam, paramsOnly)
                        .build()
                        .toString();
    }
}
