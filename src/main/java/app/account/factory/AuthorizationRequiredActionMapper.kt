/*
 * Rewraps an exposed action as an authorization-required action whose native URL carries the
 * original target as a query parameter.
 */
package app.account.factory

import app.intent.Factory
import app.uri.QueryEncoder
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction

class AuthorizationRequiredActionMapper(private val queryEncoder: QueryEncoder) : Factory<ExposedAction, ExposedAction> {

    override fun create(fromObject: ExposedAction): ExposedAction {
        // JavaScript targets pass through the query encoder under the js key, while any other
        // action type has its target appended raw after url=.
        val url = "whNative://authorizationRequired" +
                (if (fromObject.type === ActionType.JAVASCRIPT)
                    "?js=${queryEncoder.encodeSingleParamQuery(fromObject.target, "js")}"
                else
                    "?url=${fromObject.target}")
        return ExposedAction(ExposedAction.ExposedActionBuilder().apply {
            type = ActionType.AUTHORIZATION_REQUIRED
            target = url
        })
    }

    companion object
}
