/*
 * Decides at flow start whether to show the special-offers screen: the screen is launched only
 * when push messages are enabled and the gate check passes for the root activity, and otherwise
 * the flow passes itself to skip so the navigator can move on. The checks and the launcher are
 * injected as functions, and the no-arg constructor wires them to app settings, the notification
 * settings repository and SpecialOffersActivity.start. skip must be assigned before start runs,
 * and stop returns result, which is Bundle.EMPTY unless reassigned.
 */
package com.tormebex.specialoffers.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.notifications.provider.NotificationSettingsProvider
import g.g.r.navigation.Flow
import g.g.r.navigation.flow.FlowStartBundle
import app.settings.AppSettings
import com.tormebex.specialoffers.view.SpecialOffersActivity

class SpecialOffersFlow(
    isPushMessagesEnabled: () -> Boolean,
    shouldSpecialOffersScreenBeShown: (AppCompatActivity) -> Boolean,
    showSpecialOffers: (AppCompatActivity) -> Unit
) : Flow {

    override val view: Class<out AppCompatActivity> = SpecialOffersActivity::class.java
    override var result: Bundle = Bundle.EMPTY

    override var start: (FlowStartBundle) -> Unit = { flowStart ->
        when {
            // Push is checked first, so the gate is not queried when push messages are off.
            isPushMessagesEnabled() && shouldSpecialOffersScreenBeShown(flowStart.rootActivity) ->
                showSpecialOffers(flowStart.rootActivity)
            else -> skip(this@SpecialOffersFlow)
        }
    }

    override var stop: () -> Bundle = {
        result
    }

    override lateinit var skip: (Flow) -> Unit

    constructor() : this(
        AppSettings.preferences::isPushMessagesEnabled,
        // Only shown while no notification setting has been stored yet.
        shouldSpecialOffersScreenBeShown = {
            NotificationSettingsProvider.notificationSettingsRepository(it)
                .isNotificationEnabled() == null
        },
        showSpecialOffers = SpecialOffersActivity.Companion::start
    )
}
