/*
 * Builds the in-app banner view for a message and reports how the message ended. onDisplay stores
 * the display handler and records that the message opened. onCreateView builds the view, picks its
 * slide animations and attaches a listener that reports each outcome to that stored handler.
 * Clicks and button presses are tracked as interactions before they are reported, while timeouts
 * and user dismissals are not tracked. Every listener path ends in onDisplayFinished with the
 * view's context.
 */
package g.g.v.m.l.d.inapp

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.app.notifications.sdk.AnimResources
import app.analytics.tracking.EventTracker
import inbox.extras.PushExtras
import com.urbanairship.iam.ButtonInfo
import com.urbanairship.iam.DisplayHandler
import com.urbanairship.iam.InAppActionUtils
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.ResolutionInfo
import com.urbanairship.iam.banner.BannerAdapter
import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.iam.banner.BannerView
import app.timing.runTime
import app.timing.setRootWindowInsets

/**
 * When no display content is passed, the message's content must be non-null and a BannerDisplayContent, or
 * construction throws.
 */
class InAppMessagePresenter @JvmOverloads constructor(
        private val message: InAppMessage,
        private val tracker: EventTracker,
        private val displayContent: BannerDisplayContent = requireNotNull(message.displayContent) as BannerDisplayContent
) : BannerAdapter(message, displayContent) {

    /**
     * Set only in onDisplay, yet read by the listener callbacks, so a callback that fires before
     * onDisplay has run throws UninitializedPropertyAccessException.
     */
    private lateinit var displayHandler: DisplayHandler

    override fun onCreateView(activity: Activity, container: ViewGroup): BannerView {
        // The view is built on the application context rather than the activity, using the
        // adapter's assets.
        val inAppMessageDisplay = app.inapp.banner.BannerView(
                activity.applicationContext,
                displayContent,
                assets
        );
        // Only the exact placement "top" slides in and out at the top; any other value, such as
        // "bottom", gets the bottom animations.
        when (displayContent.placement) {
            "top" -> inAppMessageDisplay.setAnimations(AnimResources.push_slide_in_top, AnimResources.push_slide_out_top)
            else -> inAppMessageDisplay.setAnimations(AnimResources.push_slide_in_bottom, AnimResources.push_slide_out_bottom)
        }
        inAppMessageDisplay.setListener(object : BannerView.Listener {
            override fun onBannerClicked(inAppMessageDisplay: BannerView) {
                tracker.trackInAppMessageInteracted(
                        message.id,
                        PushExtras.getTitle(message),
                        PushExtras.getTemplate(message),
                        PushExtras.getCampaignId(message)
                )
                // With no click actions the handler is not told here that the message finished,
                // but onDisplayFinished below runs in both cases.
                if (displayContent.actions.isNotEmpty()) {
                    // dispatch the banner's actions
                    InAppActionUtils.runActions(displayContent.actions, null)
                    // The resolution is a message click, with the view's runTime passed along as
                    // the display time.
                    displayHandler.finished(
                            ResolutionInfo("message_click"),
                            inAppMessageDisplay.runTime
                    )
                }
                onDisplayFinished(inAppMessageDisplay.context)
            }

            override fun onButtonClicked(inAppMessageDisplay: BannerView, button: ButtonInfo) {
                tracker.trackInAppMessageInteracted(
                        message.id,
                        PushExtras.getTitle(message),
                        PushExtras.getTemplate(message),
                        PushExtras.getCampaignId(message)
                )
                // A button press runs that button's own actions, then reports a button resolution
                // that carries the button.
                InAppActionUtils.runActions(button)
                displayHandler.finished(
                        ResolutionInfo.buttonPressed(button),
                        inAppMessageDisplay.runTime
                )
                onDisplayFinished(inAppMessageDisplay.context)
            }

            // Timeouts and user dismissals only report a resolution; neither one records an
            // interaction with the tracker.
            override fun onTimedOut(inAppMessageDisplay: BannerView) {
                displayHandler.finished(
                        ResolutionInfo("timed_out"),
                        inAppMessageDisplay.runTime
                )
                onDisplayFinished(inAppMessageDisplay.context)
            }

            override fun onUserDismissed(inAppMessageDisplay: BannerView) {
                displayHandler.finished(
                        ResolutionInfo.dismissed(),
                            inAppMessageDisplay.runTime
                    )
                onDisplayFinished(inAppMessageDisplay.context)
            }
        })
        // Root window insets are applied only when the banner sits directly in the activity's
        // content view, android.R.id.content.
        if (container.id == android.R.id.content) {
            inAppMessageDisplay.setRootWindowInsets()
        }
        return inAppMessageDisplay
    }

    override fun onDisplay(context: Context, displayHandler: DisplayHandler) {
        // Stored before super.onDisplay so the handler is already in place for any listener
        // callback that the display triggers.
        this.displayHandler = displayHandler
        tracker.trackInAppMessageOpened(
                message.id,
                PushExtras.getTitle(message),
                PushExtras.getTemplate(message),
                PushExtras.getCampaignId(message)
        )
        super.onDisplay(context, displayHandler)
    }
}
