/*
 * DSL entry point: runs the block on a fresh builder and builds the handler immediately.
 */
@file:JvmName("ActionUrlHandlerKt")

package com.tormebex.nsdk.webview.urlhandler.action

import com.tormebex.nsdk.webview.urlhandler.UrlHandler

fun actionUrlHandler(block: ActionUrlHandlerBuilder.() -> Unit): UrlHandler {
    return ActionUrlHandlerBuilder().apply(block).build()
}
