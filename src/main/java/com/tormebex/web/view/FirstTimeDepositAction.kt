/*
 * Reports a first-time deposit event to the shared AppsFlyer common analytics object each time it
 * is invoked.
 */
package com.tormebex.web.view

import analytics.appsflyer2.AppsFlyerProvider

class FirstTimeDepositAction(val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        AppsFlyerProvider.appsFlyerCommonAnalytics.firstTimeDepositEvent()
    }
}
