package com.tormebex.nsdk.push.airship.inbox.master.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.newrelic.agent.android.background.ApplicationStateMonitor

import push.resources.IdResources
import push.resources.LayoutIds
import push.resources.PushStringResources

/**
 * An activity to view rich push messages.
 */
class InboxActivity : AppCompatActivity() {
    companion object {
        /**
         * Intents with this action carry the message id in their data URI rather than in an extra.
         */
        private var intentAction = "com.urbanairship.VIEW_RICH_PUSH_MESSAGE"

        /**
         * Create an intent to display the inbox activity.
         *
         * @param context The application context.
         * @param messageId An optional message id.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, messageId: String? = null): Intent =
            Intent(context, InboxActivity::class.java).apply {
                // The extra is added only when an id is given, so the messageId getter yields null
                // otherwise.
                messageId?.let { putExtra("com.tormebex.nsdk.push.MESSAGE_ID", messageId) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.push_activity_inbox)

        supportActionBar?.apply {
            title = getString(PushStringResources.push_activity_inbox_title)
            setDisplayHomeAsUpEnabled(true)
        }

        // Skipped when restoring, so a recreated activity does not push the launch intent's
        // message id again.
        if (savedInstanceState == null && messageId != null) {
            inboxFragment.setMessage(messageId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Must come before setMessage, because the messageId getter reads getIntent() and would
        // still return the old intent's id.
        setIntent(intent)
        // May pass null when the new intent has no id.
        inboxFragment.setMessage(messageId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Throws if the layout has no InboxFragment under this id.
     */
    private val inboxFragment: InboxFragment
        get() = supportFragmentManager.findFragmentById(IdResources.push_fragment_inbox) as InboxFragment

    /**
     * Returns the message ID from the intent.
     *
     * @return The message ID, or null if one is not specified in the intent.
     */
    private val messageId: String?
        get() = if (intent?.action == intentAction) {
            // Intent as a URI
            intent.data?.schemeSpecificPart
        } else {
            // Key must match the one written in getIntent.
            intent.getStringExtra("com.tormebex.nsdk.push.MESSAGE_ID")
        }

    override fun onStart() {
        super<AppCompatActivity>.onStart()
        // Reports this activity to the state monitor after the framework start has run.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super<AppCompatActivity>.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
