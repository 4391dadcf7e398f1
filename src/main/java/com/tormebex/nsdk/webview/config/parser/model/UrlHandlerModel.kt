package com.tormebex.nsdk.webview.config.parser.model

/**
 * Url Handler model.
 */
interface UrlHandlerModel {

    /**
     * Url handler model type. Possible values are: action, redirect, header, customtab.
     */
    val type: String

    /**
     * Url matchers, optional.
     */
    val matchers: Matchers?

    /**
     * True if other handlers are allowed to be evaluated after this handler, or false if this handler should be the last one to be evaluated for handling.
     */
    var shouldContinue: Boolean?

    /**
     * Url handler model type constants.
     */
    companion object TYPE {
        // These lowercase strings are the values listed for type; a type equal to none of them
        // matches no constant here.
        const val ACTION = "action"
        // Redirect handlers are modelled by RedirectUrlHandlerModel, whose destination is
        // nullable.
        const val REDIRECT = "redirect"
        const val HEADER = "header"
        const val CUSTOMTAB = "customtab"
    }
}
