/*
 * Turns an API error into the description of its first listed error, or null when the list is
 * empty.
 */
package app.account.error

import account.api.model.ApiError
import retrofit2.Converter

class ErrorResponseToMessageConverter : Converter<ApiError, String> {

    override fun convert(from: ApiError): String? =
            from.errors.getOrNull(0)
                    ?.description
}
