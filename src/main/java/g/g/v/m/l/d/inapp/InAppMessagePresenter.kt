package g.g.v.m.l.d.inapp

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.app.notifications.sdk.AnimResources
import app.analytics.tracking.EventTracker
import app.inapp.banner.BannerView
import inbox.extras.PushExtras
import g.f.o0.b
import g.f.o0.g_2
import g.f.o0.k_2
import g.f.o0.q0
import app.timing.a
import app.timing.d_2
import app.timing.e_2
import app.timing.f_2

/**
 * When no display content is passed, the message's content must be non-null and a d_2, or
 * construction throws.
 */
class InAppMessagePresenter(
        private val message: k_2,
        private val tracker: EventTracker,
        private val displayContent: d_2 = requireNotNull(message.c()) as d_2
) : a(message, displayContent) {

    /**
     * Set in onDisplay; the click, timeout and dismiss listeners read it, so they must not run
     * before onDisplay.
     */
    private lateinit var displayHandler: g_2

    override fun e(activity: Activity, container: ViewGroup): e_2 {
        val inAppMessageDisplay = BannerView(
                activity.applicationContext,
                displayContent,
                assets
        );
        // Only "top" gets the top slide animations; any other value, null included, slides from
        // the bottom.
        when (displayContent.i) {
            "top" -> inAppMessageDisplay.setAnimations(AnimResources.push_slide_in_top, AnimResources.push_slide_out_top)
            else -> inAppMessageDisplay.setAnimations(AnimResources.push_slide_in_bottom, AnimResources.push_slide_out_bottom)
        }
        inAppMessageDisplay.setListener(object : e_2.e_3 {
            override fun onBannerClicked(inAppMessageDisplay: e_2) {
                tracker.trackInAppMessageInteracted(
                        message.f,
                        PushExtras.getTitle(message),
                        PushExtras.getTemplate(message),
                        PushExtras.getCampaignId(message)
                )
                // With no actions on the banner, a click is still tracked and still closes it, but
                // no click is reported to displayHandler.
                if (displayContent.o.isNotEmpty()) {
                    // dispatch the banner's actions
                    g.c.a.c.s.d_2.f0(displayContent.o, null)
                    displayHandler.a(
                            q0("message_click"),
                            f_2.getRunTime(inAppMessageDisplay)
                    )
                }
                // Every listener path ends with f on the banner's context, after the event has
                // been reported.
                f(inAppMessageDisplay.context)
            }

            override fun onButtonClicked(inAppMessageDisplay: e_2, button: b) {
                tracker.trackInAppMessageInteracted(
                        message.f,
                        PushExtras.getTitle(message),
                        PushExtras.getTemplate(message),
                        PushExtras.getCampaignId(message)
                )
                g.c.a.c.s.d_2.e0(button)
                displayHandler.a(
                        q0.b(button),
                        f_2.getRunTime(inAppMessageDisplay)
                )
                f(inAppMessageDisplay.context)
            }

            override fun onTimedOut(inAppMessageDisplay: e_2) {
                displayHandler.a(
                        q0("timed_out"),
                        f_2.getRunTime(inAppMessageDisplay)
                )
                f(inAppMessageDisplay.context)
            }

            override fun onUserDismissed(inAppMessageDisplay: e_2) {
                displayHandler.a(
                        q0.c(),
                            f_2.getRunTime(inAppMessageDisplay)
                    )
                f(inAppMessageDisplay.context)
            }
        })
        // Window insets are applied only when the banner is hosted in the activity's root content
        // view.
        if (container.id == android.R.id.content) {
            f_2.setRootWindowInsets(inAppMessageDisplay)
        }
        return inAppMessageDisplay
    }

    override fun onDisplay(context: Context, displayHandler: g_2) {
        // Stored before super.onDisplay so the listeners have a handler by the time the banner can
        // be used.
        this.displayHandler = displayHandler
        tracker.trackInAppMessageOpened(
                message.f,
                PushExtras.getTitle(message),
                PushExtras.getTemplate(message),
                PushExtras.getCampaignId(message)
        )
        super.onDisplay(context, displayHandler)
    }
}
