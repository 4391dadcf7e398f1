/*
 * Turns parsed URL handler models into UrlHandler instances. Each map entry's model is matched on
 * its concrete class and passed to the builder function for that kind. Each builder copies its
 * kind-specific fields and then fills in matchers through the shared mapMatchers helper. A model
 * class not listed here throws IllegalArgumentException, and the message carries the model's type
 * string.
 */
package com.tormebex.nsdk.webview.config.parser.mapper

import com.tormebex.nsdk.webview.config.parser.model.ActionUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.CustomTabUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.HeaderUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.RedirectUrlHandlerModel
import com.tormebex.nsdk.webview.config.parser.model.UrlHandlerModel
import com.tormebex.nsdk.webview.urlhandler.MatcherBuilder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.action.actionUrlHandler
import com.tormebex.nsdk.webview.urlhandler.customtab.customTabUrlHandler
import com.tormebex.nsdk.webview.urlhandler.header.headerUrlHandler
import com.tormebex.nsdk.webview.urlhandler.redirect.redirectUrlHandler

/**
 * Explicit casts are needed because value is an interface property of Map.Entry, so Kotlin does
 * not smart-cast it after the is checks.
 */
fun Map.Entry<String, UrlHandlerModel>.toUrlHandler(): UrlHandler = when (value) {
    is RedirectUrlHandlerModel -> mapRedirectUrlHandler(value as RedirectUrlHandlerModel)
    is HeaderUrlHandlerModel -> mapHeaderUrlHandler(value as HeaderUrlHandlerModel)
    is ActionUrlHandlerModel -> mapActionUrlHandler(value as ActionUrlHandlerModel)
    is CustomTabUrlHandlerModel -> mapCustomTabUrlHandler(value as CustomTabUrlHandlerModel)
    else -> throw IllegalArgumentException("Can't create url handler of type: ${value.type}")
}

fun mapRedirectUrlHandler(model: RedirectUrlHandlerModel): UrlHandler = redirectUrlHandler {
    destination = model.destination
    matchers { mapMatchers(model) }
}

fun mapHeaderUrlHandler(model: HeaderUrlHandlerModel): UrlHandler = headerUrlHandler {
    headers = model.headers
    matchers { mapMatchers(model) }
}

fun mapActionUrlHandler(model: ActionUrlHandlerModel): UrlHandler = actionUrlHandler {
    // A config that omits shouldContinue yields true, so matching continues by default.
    shouldContinue = model.shouldContinue ?: true
    actions = model.actions
    matchers { mapMatchers(model) }
}

fun mapCustomTabUrlHandler(model: CustomTabUrlHandlerModel): UrlHandler = customTabUrlHandler {
    matchers { mapMatchers(model) }
}

/**
 * If the model has no matchers block, the builder's matcher sets are left untouched; inside a
 * present block, each absent kind becomes an empty set.
 */
fun MatcherBuilder.mapMatchers(model: UrlHandlerModel) {
    model.matchers?.also {
        absoluteUrlMatchers = it.absolute ?: emptySet()
        regexUrlMatchers = it.regex ?: emptySet()
        prefixUrlMatchers = it.prefix ?: emptySet()
        schemeUrlMatchers = it.scheme ?: emptySet()
    }
}
