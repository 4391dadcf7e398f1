/*
 * Registers an interceptor by appending it to the activity's interceptors, which
 * UrlInterceptorAction walks on each request.
 */
package com.tormebex.web.view

import app.interception.Interceptor

class AddUrlInterceptorAction(val activity: WebActivity) : (Interceptor) -> Unit {

    override fun invoke(interceptor: Interceptor) {
        activity.interceptors.add(interceptor)
    }
}
