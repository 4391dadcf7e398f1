/*
 * Builds a redirect handler by applying the block to a fresh builder, throwing when destination is
 * unset.
 */
@file:JvmName("RedirectUrlHandlerKt")

package com.tormebex.nsdk.webview.urlhandler.redirect

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

fun redirectUrlHandler(init: RedirectUrlHandlerBuilder.() -> Unit): UrlHandler {
    return RedirectUrlHandlerBuilder().apply(init).build()
}
