/*
 * Validates strings by delegating entirely to Android's URLUtil.isValidUrl.
 */
package app.validation;

import android.webkit.URLUtil;

public class UrlValidator implements Validator<String> {

    @Override
    public boolean validate(String url) {

        return URLUtil.isValidUrl(url);
    }
}
