/*
 * Builds a header handler by applying the block to a fresh builder, throwing when headers are
 * unset.
 */
@file:JvmName("HeaderUrlHandlerKt")

package com.tormebex.nsdk.webview.urlhandler.header

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

fun headerUrlHandler(init: HeaderUrlHandlerBuilder.() -> Unit): UrlHandler {
    return HeaderUrlHandlerBuilder().apply(init).build()
}
