package com.tormebex.web.view

import app.common.urlinterceptor.UrlInterceptor

/**
 * Interceptors are appended in call order; duplicates are kept.
 */
class AddUrlInterceptorAction(val activity: WebActivity) : (UrlInterceptor) -> Unit {

    override fun invoke(interceptor: UrlInterceptor) {
        activity.urlInterceptors.add(interceptor)
    }
}
