/*
 * DSL entry point: configures a new builder with the block and returns the built handler.
 */
@file:JvmName("CustomTabUrlHandlerKt")

package com.tormebex.nsdk.webview.urlhandler.customtab

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

fun customTabUrlHandler(block: CustomTabUrlHandlerBuilder.() -> Unit): UrlHandler {
    return CustomTabUrlHandlerBuilder().apply(block).build()
}
