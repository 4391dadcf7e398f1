/*
 * Reports a first deposit to an account tracker on every broadcast received, whatever its context
 * or intent holds.
 */
package com.tormebex.account.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import account.provider.AccountAnalyticsKt.accountAnalytics
import app.account.tracking.AccountTracker

class FirstDepositActionReceiver(@JvmField val analytics: AccountTracker) : BroadcastReceiver() {

    /**
     * Uses the tracker from accountAnalytics() when none is given.
     */
    constructor() : this(accountAnalytics())

    override fun onReceive(context: Context?, intent: Intent?) {
        analytics.trackFirstDeposit()
    }
}
