// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.richpush;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.urbanairship.Cancelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Message Center inbox, held in memory: pushes that carry a message add it here; messages are
 * read, deleted and counted here.
 */
public final class RichPushInbox {

    public interface Listener {
        void onInboxUpdated();
    }

    public interface FetchMessagesCallback {
        void onFinished(boolean success);
    }

    private final Map<String, RichPushMessage> messages = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void addListener(Listener listener) { listeners.add(listener); }

    public void removeListener(Listener listener) { listeners.remove(listener); }

    /** Messages not deleted, newest first. */
    public List<RichPushMessage> getMessages() {
        List<RichPushMessage> list = new ArrayList<>();
        synchronized (messages) {
            for (RichPushMessage m : messages.values()) if (!m.deleted) list.add(m);
        }
        Collections.sort(list, new Comparator<RichPushMessage>() {
            @Override public int compare(RichPushMessage a, RichPushMessage b) {
                return Long.compare(b.getSentDateMS(), a.getSentDateMS());
            }
        });
        return list;
    }

    public RichPushMessage getMessage(String messageId) {
        synchronized (messages) {
            RichPushMessage m = messages.get(messageId);
            return m == null || m.deleted ? null : m;
        }
    }

    public int getCount() { return getMessages().size(); }

    public int getUnreadCount() {
        int unread = 0;
        for (RichPushMessage m : getMessages()) if (!m.read) unread++;
        return unread;
    }

    /** Adds (or replaces) a delivered message and tells the listeners. */
    public RichPushMessage addMessage(String messageId, String title, long sentDateMS, Long expiryDateMS,
                                      String messageBodyUrl, String listIconUrl, Bundle extras) {
        RichPushMessage message = new RichPushMessage(this, messageId, title, sentDateMS, expiryDateMS,
                messageBodyUrl, listIconUrl, extras);
        synchronized (messages) {
            messages.put(messageId, message);
        }
        notifyUpdated();
        return message;
    }

    public void markMessagesRead(Collection<String> messageIds) {
        boolean changed = false;
        synchronized (messages) {
            for (String id : messageIds) {
                RichPushMessage m = messages.get(id);
                if (m != null && !m.read) { m.read = true; changed = true; }
            }
        }
        if (changed) notifyUpdated();
    }

    public void deleteMessages(Collection<String> messageIds) {
        boolean changed = false;
        synchronized (messages) {
            for (String id : messageIds) {
                RichPushMessage m = messages.get(id);
                if (m != null && !m.deleted) { m.deleted = true; changed = true; }
            }
        }
        if (changed) notifyUpdated();
    }

    /**
     * Refreshes the list. The stand-in has no remote Message Center: the messages are the ones
     * pushes delivered, so the fetch succeeds and the callback runs on the looper given (main when null).
     */
    public Cancelable fetchMessages(Looper looper, final FetchMessagesCallback callback) {
        final boolean[] canceled = {false};
        Handler handler = looper == null ? main : new Handler(looper);
        handler.post(new Runnable() {
            @Override public void run() {
                if (canceled[0]) return;
                if (callback != null) callback.onFinished(true);
                notifyUpdated();
            }
        });
        return new Cancelable() {
            @Override public boolean cancel() {
                boolean wasRunning = !canceled[0];
                canceled[0] = true;
                return wasRunning;
            }
        };
    }

    private void notifyUpdated() {
        main.post(new Runnable() {
            @Override public void run() {
                for (Listener l : listeners) l.onInboxUpdated();
            }
        });
    }
}
