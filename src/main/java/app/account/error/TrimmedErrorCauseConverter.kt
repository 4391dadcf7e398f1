/*
 * Cuts an error cause to at most 50 characters, so a 60-character cause keeps characters 0 to 49
 * and shorter ones come back unchanged.
 */
package app.account.error

import retrofit2.Converter

class TrimmedErrorCauseConverter : Converter<String, String> {

    override fun convert(from: String): String {
        var output = from;
        if (from.length > 50) {
            output = from.substring(0, 50);
        }

        return output
    }
}
