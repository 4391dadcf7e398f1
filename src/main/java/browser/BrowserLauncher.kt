/*
 * Declares two ways to open a URL, each reporting an Int result; the factory builds an
 * IntentBrowserLauncher.
 */
package browser

import android.content.Context

interface BrowserLauncher {

    fun openInCustomTabs(url: String, onComplete: (Int) -> Unit)
    fun openInExternalBrowser(url: String, onComplete: (Int) -> Unit)

    companion object BrowserLauncherFactory {
        fun getInstance(context: Context): BrowserLauncher = IntentBrowserLauncher(
            context
        )
    }
}
