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
import g.c.a.c.s.d_2
import g.f.o0.b
import app.timing.e_2

@SuppressLint("ViewConstructor")
class BannerView : e_2 {

    private var bannerView: BannerDismissLayout? = null
    private val listener: g.f.o0.t0.d_2?
    private val emojiProcessor: EmojiProcessor = EmojiProcessorRegistry.emojiProcessor

    private fun getLayoutRes(): Int {
        return when (displayContent.i) {
            "top" -> R.layout.push_view_in_app_top
            else -> R.layout.push_view_in_app_bottom
        }
    }

    constructor(context: Context, displayContent: g.f.o0.u0.d_2, listener: g.f.o0.t0.d_2?) : super(
        context,
        displayContent,
        listener
    ) {
        this.listener = listener
    }

    /**
     * Inflates the top or bottom banner layout and fills the title, icon, media, body and buttons
     * from displayContent.
     */
    override fun e(inflater: LayoutInflater, parent: ViewGroup): View {
        bannerView = inflater.inflate(getLayoutRes(), parent, false) as BannerDismissLayout
        bannerView?.apply {
            setPlacement(displayContent.i)
            setListener(this@BannerView)

            // Setup click behavior when there are one or more actions
            val actions = displayContent.o
            // The card is clickable only when there are actions, so taps on a banner without
            // actions do nothing.
            if (actions.isNotEmpty()) {
                val content = findViewById<View>(R.id.push_in_app_card)
                content.isClickable = true
                content.setOnClickListener(this@BannerView)
            }

            val heading: String?
            val headingDrawable: Int
            val headingView: TextView
            val headingIconView: ImageView

            heading = displayContent.d?.d
            headingDrawable = displayContent.d?.c(this@BannerView.context)?: 0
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

            // The header row and its divider collapse only when both the title and the icon are
            // hidden.
            if (headingView.visibility == View.GONE && headingIconView.visibility == View.GONE) {
                val headerView: View = findViewById(R.id.push_in_app_header)
                val dividerView: View = findViewById(R.id.push_in_app_divider)
                headerView.visibility = View.GONE
                dividerView.visibility = View.GONE
            }

            // Media
            val media = displayContent.f
            val mediaView = findViewById<MediaView>(R.id.push_in_app_media)
            if (media != null) {
                d_2.V(mediaView, media, this@BannerView.listener)
            } else {
                mediaView.visibility = View.GONE
            }

            val body: String?
            val bodyDrawable: Int
            val bodyView: TextView
            body = displayContent.e?.d
            bodyDrawable = displayContent.e?.c(this@BannerView.context)?: 0
            bodyView = findViewById(R.id.push_in_app_content)

            if (!body.isNullOrEmpty()) {
                bodyView.text = emojiProcessor.process(body)
            }

            // Resources not of type "drawable" are placed above the body text
            if (bodyDrawable != 0 && try {this@BannerView.resources.getResourceTypeName(bodyDrawable)} catch (ex: Resources.NotFoundException) {null} != "drawable") {
                bodyView.setCompoundDrawablesWithIntrinsicBounds(0, bodyDrawable, 0, 0)
            }

            // Index 1 of compoundDrawables is the top drawable, set just above; the body hides
            // only when it has neither text nor that drawable.
            if (bodyView.text.isNullOrEmpty() && bodyView.compoundDrawables[1] == null) {
                bodyView.visibility = View.GONE
            }

            val buttons: List<b> = displayContent.g_3
            val primaryButton: Button = findViewById(R.id.push_in_app_button_primary)
            val secondaryButton: Button = findViewById(R.id.push_in_app_button_secondary)
            // With no buttons the whole button bar is hidden; otherwise the first button fills the
            // primary slot.
            if (buttons.isNotEmpty()) {
                setupButton(primaryButton, buttons[0])
            } else {
                val buttonBar: View = findViewById(R.id.push_in_app_buttons)
                buttonBar.visibility = View.GONE
            }

            // The secondary button is filled only when there is a second entry, and any entries
            // past the second are not shown.
            if (buttons.size > 1) {
                setupButton(secondaryButton, buttons[1])
            }
            // Insets are passed straight to the view's own onApplyWindowInsets handling.
            setOnApplyWindowInsetsListener(WindowInsetsListener)
        }
        return bannerView as View
    }

    object WindowInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            return v.onApplyWindowInsets(insets)
        }
    }

    /**
     * Makes the button visible, since it may be hidden by default, and routes clicks to
     * onButtonClicked with this button's info.
     */
    fun setupButton(button: TextView, info: b) {
        button.visibility = View.VISIBLE
        button.text = emojiProcessor.process(info.d.d)
        button.setOnClickListener { view -> onButtonClicked(view, info) }
    }
}
