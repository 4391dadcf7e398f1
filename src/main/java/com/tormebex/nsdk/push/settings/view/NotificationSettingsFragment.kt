/*
 * Shows an onboarding screen asking the user to turn push notifications on or off, built from a
 * template fragment's title, text, two buttons and animated image. The host activity must
 * implement the setup-end listener, which onAttach checks; the presenter calls back through
 * SetupListener when setup ends. The presenter is created lazily on first access and needs an
 * attached context, and both button listeners receive this fragment.
 */
package com.tormebex.nsdk.push.settings.view

import android.content.Context
import android.os.Bundle
import android.view.View
import push.resources.PushStringResources
import push.resources.RawResources
import app.notifications.NotificationSetupView
import app.notifications.NotificationStatusListener
import app.notifications.provider.NotificationSettingsProvider
import app.notifications.presenter.PresenterFactory
import notifications.settings.ui.DisableClickListener
import notifications.settings.ui.EnableClickListener
import notifications.settings.ui.SetupEndListener as NotificationSettingsSetupListener
import com.tormebex.nsdk.uikit.fragment.BaseTemplateFragment
import kotlin.LazyThreadSafetyMode

class NotificationSettingsFragment : BaseTemplateFragment() {

    /**
     * No locking: the first read must come on one thread after attach, because requireContext
     * throws while detached.
     */
    val presenter: NotificationStatusListener by lazy(LazyThreadSafetyMode.NONE) {
        PresenterFactory.instance.getPresenter(SetupListener(),
            NotificationSettingsProvider.notificationSettingsRepository(requireContext()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach means the cast in SetupListener cannot fail later for this reason.
        if (context !is NotificationSettingsSetupListener) {
            throw ClassCastException("$context must implement NotificationSettingsSetupListener")
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the animation stops while the screen is not in the foreground.
        imageView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        imageView.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView.text = getString(PushStringResources.push_settings_title)
        contentView.text = getString(PushStringResources.push_settings_description)

        primaryButton.apply {
            text = getString(PushStringResources.push_settings_button_yes_please)
            visibility = View.VISIBLE
        }.setOnClickListener(EnableClickListener(this))

        secondaryButton.apply {
            text = getString(PushStringResources.push_settings_button_no_thanks)
            visibility = View.VISIBLE
        }.setOnClickListener(DisableClickListener(this))

        imageView.apply {
            setAnimation(RawResources.push_anim_settings)
            // Plays only on first creation; after recreation from saved state the animation is not
            // restarted.
            if (savedInstanceState == null) {
                playAnimation()
            }
            // With speed 0 (system animator scale 0) the animation never advances, so progress is
            // set to the last frame to show the finished image.
            if (speed == 0f) {
                progress = 1f
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards the presenter's setup-end callback to the host activity; requireActivity throws if
     * the fragment is detached at that moment.
     */
    inner class SetupListener : NotificationSetupView {
        override fun dispatchNotificationSettingSetupEnd() {
            (requireActivity() as NotificationSettingsSetupListener).onNotificationSettingsSetupEnd()
        }
    }
}
