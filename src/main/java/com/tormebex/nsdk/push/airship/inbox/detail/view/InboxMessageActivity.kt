/*
 * Hosts InboxMessageFragment in a frame built in code, with no layout file. Callers build the
 * launch intent with getIntent, and onCreate passes the message id from that intent to the
 * fragment.
 */
package com.tormebex.nsdk.push.airship.inbox.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import push.resources.IdResources

/**
 * Shows one rich inbox message on its own screen.
 */
class InboxMessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = IdResources.push_inbox_frame })
        // After recreation the fragment manager restores the fragment itself, so adding another
        // one here would stack a second copy in the frame.
        if (savedInstanceState == null) {
            // An intent without the extra gives a null id, which the fragment passes on to its
            // presenter.
            val fragment = InboxMessageFragment.newInstance(intent.getStringExtra(EXTRA_MESSAGE_ID))
            supportFragmentManager.beginTransaction()
                .add(IdResources.push_inbox_frame, fragment)
                .commit()
        }
    }

    companion object {
        private const val EXTRA_MESSAGE_ID = "com.tormebex.nsdk.push.MESSAGE_ID"

        /**
         * Lets Java callers call InboxMessageActivity.getIntent without going through Companion.
         */
        @JvmStatic
        fun getIntent(context: Context, messageId: String): Intent =
            Intent(context, InboxMessageActivity::class.java).putExtra(EXTRA_MESSAGE_ID, messageId)
    }
}
