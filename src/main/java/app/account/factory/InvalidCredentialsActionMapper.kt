/*
 * Decorates another action factory by marking its result's target with invalidCredentials=true,
 * keeping the type the delegate chose.
 */
package app.account.factory

import app.intent.Factory
import com.tormebex.util.model.ExposedAction

class InvalidCredentialsActionMapper(private val delegate: Factory<ExposedAction, ExposedAction>) :
        Factory<ExposedAction, ExposedAction> {

    override fun create(params: ExposedAction): ExposedAction {
        val authAction = delegate.create(params)
        val separator = if (authAction.target.contains("?")) "&" else "?"
        val target = StringBuilder().append(authAction.target)
            .append(separator)
            .append("invalidCredentials=true")
            .toString()

        return ExposedAction(ExposedAction.ExposedActionBuilder().also {
            it.type = authAction.type
            it.target = target
        })
    }

    companion object
}
