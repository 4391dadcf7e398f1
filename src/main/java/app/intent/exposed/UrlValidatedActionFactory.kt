/*
 * Builds an ExposedAction of a fixed type. Its target is the base URL, and the validator decides
 * whether the navigation target's URL is appended.
 */
package app.intent.exposed

import app.intent.Factory
import app.validation.Validator
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import navigation.target.NavigationTarget

internal class UrlValidatedActionFactory(
    private val validator: Validator<String>,
    private val url: String,
    private val actionType: ActionType
) : Factory<NavigationTarget, ExposedAction> {

    override fun create(target: NavigationTarget): ExposedAction {

        val actionUrl = when (target) {
            is NavigationTarget.NoTarget -> url
            is NavigationTarget.UrlTarget -> if (validator.validate(target.targetUrl)) "$url?url=${target.targetUrl}" else url
        }
        return ExposedAction(ExposedAction.ExposedActionBuilder()
            .apply {
                type = actionType
                this.target = actionUrl
            })
    }
}
