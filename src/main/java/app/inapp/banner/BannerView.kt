/*
 * Inflates an in-app banner layout picked by placement, then fills its heading, icon, media, body
 * and up to two buttons from the display content, hiding each part that has nothing to show.
 * Heading, body and button labels all pass through the shared emoji processor before display. The
 * inflated root reports dismiss events to this view, a tap on the card goes to this view's click
 * handler when actions exist, and each button calls onButtonClicked with its own info.
 * onCreateView must run before bannerView is set.
 */
package app.inapp.banner

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.R
import app.emoji.EmojiProcessor
import app.emoji.registry.EmojiProcessorRegistry
import com.urbanairship.iam.banner.BannerDismissLayout
import com.urbanairship.iam.view.MediaView
import com.urbanairship.iam.ButtonInfo
import com.urbanairship.iam.InAppViewUtils
import com.urbanairship.iam.assets.Assets
import com.urbanairship.iam.banner.BannerDisplayContent

@SuppressLint("ViewConstructor")
class BannerView : com.urbanairship.iam.banner.BannerView {

    /**
     * Null until onCreateView inflates the layout.
     */
    private var bannerView: BannerDismissLayout? = null
    /**
     * Kept so media loading can use the same assets handed to the superclass.
     */
    private val listener: Assets?
    private val emojiProcessor: EmojiProcessor = EmojiProcessorRegistry.emojiProcessor

    /**
     * Placement "top" picks the top layout; any other value falls to the bottom layout.
     */
    private fun getLayoutRes(): Int {
        return when (displayContent.placement) {
            "top" -> R.layout.push_view_in_app_top
            else -> R.layout.push_view_in_app_bottom
        }
    }

    constructor(context: Context, displayContent: BannerDisplayContent, listener: Assets?) : super(
        context,
        displayContent,
        listener
    ) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // The layout root must be a BannerDismissLayout, or this cast throws.
        bannerView = inflater.inflate(getLayoutRes(), parent, false) as BannerDismissLayout
        bannerView?.apply {
            setPlacement(displayContent.placement)
            // Dismiss gestures on the layout are reported back to this banner view.
            setListener(this@BannerView)

            // Setup click behavior when there are one or more actions
            val actions = displayContent.actions
            if (actions.isNotEmpty()) {
                val content = findViewById<View>(R.id.push_in_app_card)
                content.isClickable = true
                content.setOnClickListener(this@BannerView)
            }

            val heading: String?
            val headingDrawable: Int
            val headingView: TextView
            val headingIconView: ImageView

            heading = displayContent.heading?.text
            // A missing heading yields 0, which the icon check below treats as no icon.
            headingDrawable = displayContent.heading?.getDrawable(this@BannerView.context)?: 0
            headingView = findViewById(R.id.push_in_app_title)
            headingIconView = findViewById(R.id.push_in_app_icon)

            if (heading.isNullOrEmpty()) {
                headingView.visibility = View.GONE
            } else {
                headingView.text = emojiProcessor.process(heading)
            }

            if (headingDrawable != 0) {
                // Only resources of type "drawable" are shown as the heading icon
                if (try {this@BannerView.resources.getResourceTypeName(headingDrawable)} catch (ex: Resources.NotFoundException) {null} == "drawable"){
                    headingIconView.setImageResource(headingDrawable)
                } else headingIconView.visibility = View.GONE
            } else {
                headingIconView.visibility = View.GONE
            }

            // The header row and its divider go only when both title and icon are hidden.
            if (headingView.visibility == View.GONE && headingIconView.visibility == View.GONE) {
                val headerView: View = findViewById(R.id.push_in_app_header)
                val dividerView: View = findViewById(R.id.push_in_app_divider)
                headerView.visibility = View.GONE
                dividerView.visibility = View.GONE
            }

            // Media
            val media = displayContent.media
            val mediaView = findViewById<MediaView>(R.id.push_in_app_media)
            if (media != null) {
                // Media loading gets the same assets passed at construction.
                InAppViewUtils.loadMediaInfo(mediaView, media, this@BannerView.listener)
            } else {
                mediaView.visibility = View.GONE
            }

            val body: String?
            val bodyDrawable: Int
            val bodyView: TextView
            body = displayContent.body?.text
            bodyDrawable = displayContent.body?.getDrawable(this@BannerView.context)?: 0
            bodyView = findViewById(R.id.push_in_app_content)

            // An empty body leaves whatever text the layout already holds.
            if (!body.isNullOrEmpty()) {
                bodyView.text = emojiProcessor.process(body)
            }

            // Resources of type "drawable" are placed above the body text
            if (bodyDrawable != 0 && try {this@BannerView.resources.getResourceTypeName(bodyDrawable)} catch (ex: Resources.NotFoundException) {null} == "drawable") {
                bodyView.setCompoundDrawablesWithIntrinsicBounds(0, bodyDrawable, 0, 0)
            }

            // Index 1 is the top drawable set above, so the body is hidden only when it has
            // neither text nor that drawable.
            if (bodyView.text.isNullOrEmpty() && bodyView.compoundDrawables[1] == null) {
                bodyView.visibility = View.GONE
            }

            val buttons: List<ButtonInfo> = displayContent.buttons
            val primaryButton: Button = findViewById(R.id.push_in_app_button_primary)
            val secondaryButton: Button = findViewById(R.id.push_in_app_button_secondary)
            // The first button fills the primary slot; with no buttons the whole bar is hidden.
            if (buttons.isNotEmpty()) {
                setupButton(primaryButton, buttons[0])
            } else {
                val buttonBar: View = findViewById(R.id.push_in_app_buttons)
                buttonBar.visibility = View.GONE
            }

            // A second button fills the secondary slot; any buttons after the second are not
            // shown.
            if (buttons.size > 1) {
                setupButton(secondaryButton, buttons[1])
            }
            setOnApplyWindowInsetsListener(WindowInsetsListener)
        }
        return bannerView as View
    }

    object WindowInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            // Passes the insets to the view's own handling and returns what it gives back.
            return v.onApplyWindowInsets(insets)
        }
    }

    fun setupButton(button: TextView, info: ButtonInfo) {
        // Forced visible because the layout may start the button hidden.
        button.visibility = View.VISIBLE
        button.text = emojiProcessor.process(info.label.text)
        button.setOnClickListener { view -> onButtonClicked(view, info) }
    }
}
