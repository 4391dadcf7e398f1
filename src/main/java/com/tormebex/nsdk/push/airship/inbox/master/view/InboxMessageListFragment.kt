/*
 * Shows the Airship rich push inbox as a list with pull-to-refresh and swipe-to-delete, leaving
 * the decisions to a presenter. The fragment handles lifecycle and views, while the presenter,
 * built around a Contractor, calls back into it to fill the adapter, toggle the spinner and empty
 * indicator, and show snackbars. A left swipe is reported to the presenter together with
 * pendingDeletions, which Contractor edits on request; the snackbar then turns undo or any other
 * dismissal into presenter calls. Inbox updates are observed only between onResume and onPause.
 */
package com.tormebex.nsdk.push.airship.inbox.master.view

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.sdk.push.R
import app.inbox.view.MessageAdapter
import inbox.ui.list.MessageActions
import inbox.ui.list.MessageListCallback
import inbox.ui.list.MessageListView
import inbox.list.presenter.ListPresenterFactory
import inbox.ui.list.refresh.RefreshListener
import app.emoji.registry.EmojiProcessorRegistry
import app.bundle.ItemTouchHelperAttacher.addItemTouchHelperCallback
import app.logging.holder2.LoggerHolder
import com.google.android.material.snackbar.Snackbar
import com.urbanairship.Cancelable
import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushInbox
import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.extensions.showSnackbar

class InboxMessageListFragment : Fragment() {

    /**
     * Resolved when the fragment object is constructed, so UAirship.shared() is called at that
     * moment, before any lifecycle callback.
     */
    private val inbox = UAirship.shared().inbox

    /**
     * Holds the in-flight fetch so a new fetchMessages call cancels it first and only the latest
     * request reports back.
     */
    private var pendingFetch: Cancelable? = null
    /**
     * Registered in onResume and removed in onPause; each update hands the presenter the current
     * inbox messages together with the swiped-but-unconfirmed ones.
     */
    private val inboxListener = object : RichPushInbox.Listener {
        override fun onInboxUpdated() {
            LoggerHolder.logger.d("UI", "Inbox updated")
            presenter.onInboxUpdated(inbox.messages, pendingDeletions)
        }
    }

    /**
     * Unsynchronized lazy, so first access must come from a single thread; a click is forwarded to
     * messageCallback and silently dropped while that is null.
     */
    private val messageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MessageAdapter.createWithStableIds(EmojiProcessorRegistry.emojiProcessor)
            .also {
                it.onItemClick = { message ->
                    LoggerHolder.logger.d("UI", "List item clicked; messageId = ${message.messageId}")
                    messageCallback?.onMessageClicked(message)
                }
            }
    }

    /**
     * Host listener set through setMessageCallback and cleared in onDestroy.
     */
    private var messageCallback: MessageActions? = null

    /** Messages swiped away whose deletion is not yet confirmed. */
    private val pendingDeletions = ArrayList<RichPushMessage>()

    /**
     * First access builds a Contractor and asks the factory for a presenter; the inbox listener,
     * swipe handler and onViewCreated all reach it this way.
     */
    val presenter: MessageListCallback by lazy {
        ListPresenterFactory.instance.getPresenter(Contractor())
    }

    fun setMessageCallback(callback: MessageActions?) {
        messageCallback = callback
    }

    /**
     * Every view-touching method goes through the nullable view, so calls arriving after
     * onDestroyView change nothing.
     */
    private inner class Contractor : MessageListView {

        override fun fetchMessages() {
            pendingFetch?.cancel()
            // The completion block passes the fetch success flag straight to the presenter.
            pendingFetch = inbox.fetchMessages(null) {
                LoggerHolder.logger.d("UI", "List refresh finished")
                presenter.onListRefreshFinished(it)
            }
        }

        override fun markMessageToBeDeleted(message: RichPushMessage) {
            pendingDeletions.add(message)
        }

        override fun unmarkMessageToBeDeleted(message: RichPushMessage) {
            // Removes the first equal entry; does nothing if the message was never marked.
            pendingDeletions.remove(message)
        }

        override fun deleteMessage(message: RichPushMessage) {
            message.delete()
        }

        override fun updateListMessages(messages: Array<RichPushMessage>) {
            // Only swaps the backing array; the list is redrawn when notifyListMessagesChanged is
            // called.
            messageAdapter.items = messages
        }

        override fun notifyListMessagesChanged() {
            messageAdapter.notifyDataSetChanged()
        }

        override fun showLoadingProgress() {
            view
                ?.findViewById<SwipeRefreshLayout>(R.id.push_inbox_list_swipe)
                ?.isRefreshing = true
        }

        override fun hideLoadingProgress() {
            view
                ?.findViewById<SwipeRefreshLayout>(R.id.push_inbox_list_swipe)
                ?.isRefreshing = false
        }

        override fun showEmptyListIndicator() {
            view
                ?.findViewById<TextView>(R.id.push_inbox_list_empty)
                ?.visibility = View.VISIBLE
        }

        override fun hideEmptyListIndicator() {
            // INVISIBLE keeps the indicator's layout space, unlike GONE.
            view
                ?.findViewById<TextView>(R.id.push_inbox_list_empty)
                ?.visibility = View.INVISIBLE
        }

        /**
         * Undo reports to the presenter with the current messages. Every dismissal reaches
         * onDismissed: clicking undo dismisses with DISMISS_EVENT_ACTION and is skipped, while
         * timeout, swipe-away or being replaced by another snackbar count as confirmation.
         */
        override fun showMessageDeletionConfirmation(message: RichPushMessage) {
            this@InboxMessageListFragment.showSnackbar(
                R.string.push_inbox_message_removal,
                Snackbar.LENGTH_LONG,
                {
                    setAction(
                        R.string.push_inbox_button_undo,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                LoggerHolder.logger.d("UI", "Message removal undo button clicked; messageId = ${message.messageId}")
                                presenter.onUndoButtonClicked(message, inbox.messages)
                            }
                        }
                    )
                    addCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            LoggerHolder.logger.d("UI", "Message removal snackbar dismissed; messageId = ${message.messageId}, event = $event")
                            // For example, a snackbar left for its long duration ends with a
                            // timeout event, so the message deletion is confirmed.
                            if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                                LoggerHolder.logger.d("UI", "Message deletion confirmed; messageId = ${message.messageId}")
                                presenter.onMessageDeletionConfirmed(message)
                            }
                        }
                    })
                }
            )
        }

        override fun showMessageFetchError() {
            this@InboxMessageListFragment.showSnackbar(
                R.string.push_inbox_message_fetch_failed,
                Snackbar.LENGTH_LONG
            )
        }

    }

    /**
     * Drag directions are 0 and only START swipes are enabled, so onMove never reorders and
     * onSwiped normally sees START only.
     */
    private inner class ItemSwipeHandler :
        ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

        /**
         * Read when the handler is constructed, which needs the fragment attached; it is created
         * in onViewCreated.
         */
        private val elevation =
            resources.getDimension(R.dimen.push_inbox_item_elevation)
        private val swipeButtonPadding =
            resources.getDimensionPixelOffset(R.dimen.push_inbox_swipe_button_padding)

        /**
         * getDrawable may return null, which onChildDraw tolerates by skipping the icon.
         */
        private val rightDrawable by lazy {
            ContextCompat.getDrawable(requireContext(), R.drawable.push_inbox_swipe_delete)
        }

        private val rightBackground by lazy {
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.whui_color_accent_500))
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            when (direction) {
                ItemTouchHelper.START -> {
                    // The holder's adapter position indexes the array last passed to
                    // updateListMessages.
                    val message = messageAdapter.items[viewHolder.adapterPosition]
                    LoggerHolder.logger.d("UI", "List item swiped left; messageId = ${message.messageId}")
                    presenter.onListItemSwipedLeft(
                        message,
                        inbox.messages,
                        pendingDeletions
                    )
                    // The host is told of the deletion right after the swipe, before the snackbar
                    // decides whether it is confirmed or undone.
                    messageCallback?.onMessageDeleted(message)
                }
                else -> LoggerHolder.logger.w("UI", "Unsupported swipe direction: $direction")
            }
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // Background and delete icon are drawn behind the item, the icon at its right edge.
            val itemView = viewHolder.itemView
            rightBackground.setBounds(
                itemView.left,
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            rightBackground.draw(c)
            rightDrawable?.let {
                val width = it.intrinsicWidth
                val height = it.intrinsicHeight
                // Places the icon padding pixels in from the right edge: width 1080, icon 72,
                // padding 32 gives x = 976, right edge 1048.
                val x = itemView.width - width - swipeButtonPadding
                // Centres vertically in absolute canvas coordinates: item y 200, height 160, icon
                // 72 gives y = 200 + 44 = 244.
                val y = itemView.y.toInt() + (itemView.height - height) / 2
                it.setBounds(x, y, x + width, y + height)
                it.draw(c)
            }
            // The background is painted first so the item, translated by dX here, covers all of it
            // except the revealed strip.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
            // Raised only while displaced, so a resting row returns to zero elevation.
            itemView.elevation = if (dX == 0.0f) 0.0f else elevation
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.push_fragment_inbox_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView().findViewById<RecyclerView>(R.id.push_inbox_list)) {
            val swipeHandler = ItemSwipeHandler()
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // The swipe handler is attached to this RecyclerView through the imported helper.
            addItemTouchHelperCallback(this, swipeHandler)
        }
        with(requireView().findViewById<SwipeRefreshLayout>(R.id.push_inbox_list_swipe)) {
            setColorSchemeResources(R.color.whui_color_accent_500)
            // Pull-to-refresh is delegated to RefreshListener with this fragment.
            setOnRefreshListener(RefreshListener(this@InboxMessageListFragment))
        }
        // Usually the presenter's first use, which creates it; the saved state lets it restore its
        // own data.
        presenter.onViewCreated(savedInstanceState, inbox.messages)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the click handler and host callback so neither outlives the fragment through the
        // adapter.
        messageAdapter.onItemClick = null
        messageCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so no inbox update reaches the presenter while paused.
        inbox.removeListener(inboxListener)
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets the current messages before the listener is added, covering changes
        // made while paused.
        presenter.onViewResumed(inbox.messages)
        inbox.addListener(inboxListener)
    }
}
