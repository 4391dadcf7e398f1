/*
 * Supplies factories that turn a NavigationTarget into an ExposedAction. The two home factories
 * differ only in their base URL and both produce MAIN_WEB_VIEW actions; each call builds a new
 * instance with its own UrlValidator.
 */
package app.device

import app.intent.Factory
import app.intent.exposed.ExposedActionFactory
import app.intent.exposed.UrlValidatedActionFactory
import app.validation.UrlValidator
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import navigation.target.NavigationTarget

fun externalWithConfirmationActionFactory(): ExposedActionFactory = ExposedActionFactory()

/**
 * A UrlTarget that passes validation is appended to the base as a url query parameter.
 */
fun openInHomeActionFactory(): Factory<NavigationTarget, ExposedAction> = UrlValidatedActionFactory(
    UrlValidator(),
    "whNative://main",
    ActionType.MAIN_WEB_VIEW
)

fun openInHomeWithReloadActionFactory(): Factory<NavigationTarget, ExposedAction> = UrlValidatedActionFactory(
    UrlValidator(),
    "whNative://main/reload",
    ActionType.MAIN_WEB_VIEW
)
