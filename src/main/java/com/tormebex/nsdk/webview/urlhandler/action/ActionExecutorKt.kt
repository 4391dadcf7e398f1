/*
 * Defines the function types used to run named actions and to test URL strings.
 */
@file:JvmName("ActionExecutorKt")

package com.tormebex.nsdk.webview.urlhandler.action

import android.webkit.WebResourceRequest
import android.webkit.WebView

typealias ActionExecutor = (String, WebView, WebResourceRequest) -> Boolean

typealias Matcher = (String) -> Boolean
