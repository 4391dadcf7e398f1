package browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import browser.R
import browser.intent.IntentResolver
import browser.url.WebUrlValidator

// onComplete receives 0 when the page was opened, 1 for an invalid url
// and 2 when no activity can handle the intent.
class IntentBrowserLauncher(
    private val context: Context,
    private val isUrlValid: (url: String) -> Boolean,
    private val isIntentValid: (intent: Intent) -> Boolean
) : BrowserLauncher {

    constructor(context: Context) : this(
        context,
        WebUrlValidator,
        IntentResolver(context.packageManager)
    )

    override fun openInCustomTabs(url: String, onComplete: (Int) -> Unit) {
        if (isUrlValid(url)) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                putExtras(Bundle().apply {
                    // A null session binder still marks the intent as a Custom Tabs request, so
                    // browsers that support it open a tab instead of a full window.
                    putBinder("android.support.customtabs.extra.SESSION", null)
                })
                putExtra(
                    "android.support.customtabs.extra.TOOLBAR_COLOR",
                    ContextCompat.getColor(context, R.color.whui_color_primary_500)
                )
                putExtra(
                    "android.support.customtabs.extra.TITLE_VISIBILITY",
                    1
                )
                putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                // Starting an activity from a non-Activity context needs NEW_TASK, otherwise
                // startActivity throws.
                if (context !is Activity)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            }
            // The data is set before the resolvability check, so it looks for an app that can view
            // this url. Uri.parse does not validate; isUrlValid has already accepted the url.
            intent.data = Uri.parse(url)
            if (isIntentValid(intent)) {
                context.startActivity(intent, null)
                onComplete(0)
            } else onComplete(2)
        } else onComplete(1)
    }

    /**
     * Same result codes as openInCustomTabs: 0 opened, 1 invalid url, 2 nothing to handle it.
     */
    override fun openInExternalBrowser(url: String, onComplete: (Int) -> Unit) {
        if (isUrlValid(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Here the url is part of the intent, so resolution checks for an app that can view
            // this specific url.
            if (isIntentValid(intent)) {
                context.startActivity(intent)
                onComplete(0)
            } else onComplete(2)
        } else onComplete(1)
    }
}
