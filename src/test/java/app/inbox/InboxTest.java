/*
 * Exercises the rich inbox end to end under Robolectric. Pushes delivered through Pushes.receive
 * land in the shared Airship RichPushInbox, and a web page callback opens InboxActivity, whose
 * nested list fragment shows, swipes, undoes and opens messages. The helpers chain:
 * openInboxFromWeb starts the activity from the intent the callback fires, list digs the message
 * list out of the inbox fragment's child manager, and shown reads the adapter's items. All tests
 * share the one inbox from UAirship.shared(), and each test uses distinct message ids. Steps that
 * post work to the main looper are followed by an idle, so their results exist before the next
 * assertion.
 */
package app.inbox;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageActivity;
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity;
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxMessageListFragment;
import com.tormebex.nsdk.push.analytics.actions.DeepLinkTrackingAction;
import com.tormebex.nsdk.push.analytics.actions.ShareTrackingAction;
import com.tormebex.nsdk.push.analytics.actions.UrlTrackingAction;
import com.tormebex.nsdk.webview.DefaultWebResourceRequest;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.inbox.view.MessageAdapter;
import app.publishing.RichInboxPublisherFactory;
import inbox.list.presenter.ListPresenterFactory;
import inbox.ui.list.MessageListCallback;
import inbox.ui.list.MessageListView;
import push.Pushes;
import push.resources.IdResources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The process-wide inbox that every test reads messages from; no test here clears it.
     */
    private final RichPushInbox inbox = UAirship.shared().getInbox();

    /**
     * Runs the main looper tasks that are due now without advancing the clock; delayed tasks such
     * as the snackbar timeout need idleFor instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays a web page opening the inbox: InboxCallback is invoked on a bare activity with an
     * empty JSON body and no extras, and the activity it starts must be InboxActivity. That same
     * intent then builds the real activity, so any extras the callback set reach it.
     */
    private InboxActivity openInboxFromWeb() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new InboxCallback(page).invoke("{}", Collections.<String, String>emptyMap());
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), intent.getComponent().getClassName());
        InboxActivity activity = Robolectric.buildActivity(InboxActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The message list is a child fragment of the inbox fragment, so it is looked up in the inbox
     * fragment's child manager, not the activity's; if the inbox fragment is absent this throws a
     * NullPointerException.
     */
    private static InboxMessageListFragment list(InboxActivity activity) {
        Fragment inboxFragment = activity.getSupportFragmentManager().findFragmentById(IdResources.push_fragment_inbox);
        return (InboxMessageListFragment) inboxFragment.getChildFragmentManager()
                .findFragmentById(IdResources.push_fragment_inbox_message_list);
    }

    /**
     * Reads what the adapter holds, not what is drawn; Arrays.asList wraps the item array so
     * contains and indexOf compare RichPushMessage objects by equals.
     */
    private static List<RichPushMessage> shown(InboxMessageListFragment fragment) {
        RecyclerView recycler = fragment.requireView().findViewById(IdResources.push_inbox_list);
        return Arrays.asList(((MessageAdapter) recycler.getAdapter()).getItems());
    }

    @Test
    public void pushedMessageIsListedOpenedAndCountedOnThePage() {
        // Collects every publish as "topic payload" so that the last one can be checked; the
        // lambda returns kotlin.Unit because the publisher takes a Kotlin function.
        List<String> published = new ArrayList<>();
        new RichInboxPublisherFactory().getPublisher((topic, payload) -> {
            published.add(topic + " " + payload);
            return kotlin.Unit.INSTANCE;
        }).startPublishing();
        // Keys and values alternate: the "_uamid" key carries the message id inbox-job, followed
        // by the title, the listing subtitle and the body URL.
        Pushes.receive("_uamid", "inbox-job", "com.urbanairship.title", "Free bet inside",
                "com.urbanairship.listing.field1", "Claim it today", "com.urbanairship.rich_push.url", "https://messages.example/inbox-job");
        idle();
        // After the push, the latest publish must be the counter set command and must hold the
        // inbox's current unread count. contains is a loose check: a count of 1 would also match a
        // payload holding 10.
        assertTrue(published.get(published.size() - 1).startsWith("wh.common.command.richInbox.counter.set"));
        assertTrue(published.get(published.size() - 1).contains(String.valueOf(inbox.getUnreadCount())));

        InboxActivity activity = openInboxFromWeb();
        InboxMessageListFragment fragment = list(activity);
        RichPushMessage message = inbox.getMessage("inbox-job");
        assertTrue(shown(fragment).contains(message));
        RecyclerView recycler = fragment.requireView().findViewById(IdResources.push_inbox_list);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the message must
        // be among the visible rows; otherwise it returns null and itemView throws.
        View row = recycler.findViewHolderForAdapterPosition(shown(fragment).indexOf(message)).itemView;
        assertEquals("Free bet inside", ((TextView) row.findViewById(IdResources.push_item_title)).getText().toString());
        assertEquals("Claim it today", ((TextView) row.findViewById(IdResources.push_item_subtitle)).getText().toString());

        // Clicking the row must start InboxMessageActivity; Robolectric records the intent without
        // launching it, so the test builds the activity from it.
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InboxMessageActivity.class.getName(), detail.getComponent().getClassName());
        InboxMessageActivity detailActivity = Robolectric.buildActivity(InboxMessageActivity.class, detail).setup().get();
        idle();
        WebView body = detailActivity.findViewById(IdResources.push_inbox_message);
        // The shadow records the last URL passed to loadUrl. Robolectric's WebView loads nothing,
        // so the client's onPageFinished is called directly, and after that the body must be
        // visible and the message marked read.
        assertEquals("https://messages.example/inbox-job", shadowOf(body).getLastLoadedUrl());
        shadowOf(body).getWebViewClient().onPageFinished(body, "https://messages.example/inbox-job");
        assertEquals(View.VISIBLE, body.getVisibility());
        assertTrue(message.isRead());

        // A push opens the inbox at its message; the tracking actions replace Airship's own.
        Intent fromPush = new Intent("com.urbanairship.VIEW_RICH_PUSH_MESSAGE", Uri.parse("message:inbox-job"));
        // Resolving through the package manager checks the manifest's intent filter for this
        // action and message: URI.
        assertEquals(InboxActivity.class.getName(),
                app.getPackageManager().resolveActivity(fromPush, 0).activityInfo.name);
        ActionRegistry actions = UAirship.shared().getActionRegistry();
        assertTrue(actions.getAction("^d") instanceof DeepLinkTrackingAction);
        assertTrue(actions.getAction("^s") instanceof ShareTrackingAction);
        assertTrue(actions.getAction("^u") instanceof UrlTrackingAction);
    }

    @Test
    public void undoKeepsASwipedMessageAndWithoutUndoItIsDeleted() {
        // The returned list fills with recorded events as "name:messageId" strings while the test
        // runs.
        List<String> events = Pushes.recordEvents();
        Pushes.receive("_uamid", "inbox-undo", "com.urbanairship.title", "Keep me");
        Pushes.receive("_uamid", "inbox-gone", "com.urbanairship.title", "Delete me");
        InboxActivity activity = openInboxFromWeb();
        InboxMessageListFragment fragment = list(activity);
        RichPushMessage keep = inbox.getMessage("inbox-undo");

        // The swipe goes straight to the presenter, with the current messages and an empty third
        // list. The row must leave the adapter at once, while the message itself stays in the
        // inbox until the delay runs out.
        fragment.getPresenter().onListItemSwipedLeft(keep, inbox.getMessages(), Collections.<RichPushMessage>emptyList());
        idle();
        assertFalse(shown(fragment).contains(keep));
        // The undo button sits in the snackbar inside the window's decor view and is found by
        // Material's snackbar_action id.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Advancing five seconds runs any pending deletion. The message surviving this shows that
        // undo cancelled the deletion rather than just delaying it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shown(fragment).contains(keep));
        assertNotNull(inbox.getMessage("inbox-undo"));
        assertTrue(events.contains("trackRichInboxUndoMessageDelete:inbox-undo"));

        // No undo this time, so five seconds later the message is gone from the inbox and the
        // delete event is recorded.
        fragment.getPresenter().onListItemSwipedLeft(inbox.getMessage("inbox-gone"), inbox.getMessages(),
                Collections.<RichPushMessage>emptyList());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(inbox.getMessage("inbox-gone"));
        assertTrue(events.contains("trackRichInboxMessageDeleted:inbox-gone"));
    }

    @Test
    public void anUndoneMessageGoesBackInDateOrder() {
        // The three messages differ only in the long passed third, 1 000, 2 000 and 3 000, which
        // sets their date order.
        RichPushMessage older = inbox.addMessage("sort-old", "Old", 1_000L, null, null, null, null);
        RichPushMessage middle = inbox.addMessage("sort-mid", "Mid", 2_000L, null, null, null, null);
        RichPushMessage newer = inbox.addMessage("sort-new", "New", 3_000L, null, null, null, null);
        List<RichPushMessage[]> lists = new ArrayList<>();
        // Builds the presenter over a view that only records each list it is told to show, so its
        // sorting can be checked with no UI.
        MessageListCallback presenter = ListPresenterFactory.instance.getPresenter(new MessageListView() {
            @Override public void updateListMessages(RichPushMessage[] messages) { lists.add(messages); }
            @Override public void fetchMessages() {}
            @Override public void markMessageToBeDeleted(RichPushMessage message) {}
            @Override public void unmarkMessageToBeDeleted(RichPushMessage message) {}
            @Override public void deleteMessage(RichPushMessage message) {}
            @Override public void notifyListMessagesChanged() {}
            @Override public void showLoadingProgress() {}
            @Override public void hideLoadingProgress() {}
            @Override public void showEmptyListIndicator() {}
            @Override public void hideEmptyListIndicator() {}
            @Override public void showMessageDeletionConfirmation(RichPushMessage message) {}
            @Override public void showMessageFetchError() {}
        });
        // Undoing middle into a list given oldest first, [older, newer], must still yield newest
        // first: 3 000, 2 000, 1 000, that is [newer, middle, older]. Only the first
        // updateListMessages call is checked.
        presenter.onUndoButtonClicked(middle, Arrays.asList(older, newer));
        assertEquals(Arrays.asList(newer, middle, older), Arrays.asList(lists.get(0)));
    }

    @Test
    public void aLinkInAMessageIsTrackedAsThatMessagesInteraction() {
        List<String> events = Pushes.recordEvents();
        Pushes.receive("_uamid", "inbox-link", "com.urbanairship.title", "Tap the link",
                "com.urbanairship.rich_push.url", "https://messages.example/inbox-link");
        // getIntent builds the detail screen's intent for a message id, so the list is bypassed.
        InboxMessageActivity activity = Robolectric.buildActivity(InboxMessageActivity.class,
                InboxMessageActivity.getIntent(app, "inbox-link")).setup().get();
        idle();
        WebView body = activity.findViewById(IdResources.push_inbox_message);
        // A tap on a uairship run-actions link is replayed through the WebView client and must be
        // recorded as an interaction with the message shown, inbox-link.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body,
                new DefaultWebResourceRequest("uairship://run-actions?^d=sportsbook://home"));
        assertTrue(events.contains("trackRichInboxMessageInteracted:inbox-link"));
    }

    @Test
    public void aMessageNotInTheInboxOffersRetryAndAnExpiredOneDoesNot() {
        // inbox-missing was never added, so the detail screen must show the load error with the
        // spinner gone and the retry button visible.
        InboxMessageActivity activity = Robolectric.buildActivity(InboxMessageActivity.class,
                InboxMessageActivity.getIntent(app, "inbox-missing")).setup().get();
        idle();
        assertEquals("The message could not be loaded", ((TextView) activity.findViewById(
                IdResources.push_inbox_message_error_description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(IdResources.push_inbox_progress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.push_inbox_message_error_retry).getVisibility());

        // Added with 0L and 1L as its two long arguments, this message must count as expired,
        // which shows a different text and no retry button.
        inbox.addMessage("inbox-expired", "Old offer", 0L, 1L, "https://messages.example/inbox-expired", null, null);
        activity = Robolectric.buildActivity(InboxMessageActivity.class,
                InboxMessageActivity.getIntent(app, "inbox-expired")).setup().get();
        idle();
        assertEquals("This message is no longer available", ((TextView) activity.findViewById(
                IdResources.push_inbox_message_error_description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(IdResources.push_inbox_message_error_retry).getVisibility());
    }
}
