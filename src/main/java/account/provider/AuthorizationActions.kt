/*
 * Builds action mappers. The authorization-required mapper encodes with a URI query encoder, and
 * the invalid-credentials mapper wraps a fresh copy of that mapper. Each call creates new
 * instances.
 */
package account.provider

import app.account.factory.AuthorizationRequiredActionMapper
import app.account.factory.InvalidCredentialsActionMapper
import app.intent.Factory
import app.uri.UriQueryEncoder
import com.tormebex.util.model.ExposedAction

fun authorizationWrappedActionFactory(): Factory<ExposedAction, ExposedAction> {
    val encoder = UriQueryEncoder()

    return AuthorizationRequiredActionMapper(encoder)
}

fun invalidCredentialsActionFactory(): Factory<ExposedAction, ExposedAction> {
    val mapper = authorizationWrappedActionFactory()

    return InvalidCredentialsActionMapper(mapper)
}
