/*
 * Picks the Rich Inbox handler from the SDK preferences: a real launcher when push messages are
 * enabled, otherwise a no-op.
 */
package app.inbox

import android.content.Context
import app.richinbox.intent.InboxActivityIntentProvider
import app.settings.AppSettings

class InboxProvider {
    fun getRichInbox(context: Context) = when {
        // A null setting counts as disabled and also gives NoOpInbox.
        AppSettings.SdkConfig.preferences.isPushMessagesEnabled == true ->
            InboxLauncher(context, InboxActivityIntentProvider())
        else -> NoOpInbox()
    }
}
