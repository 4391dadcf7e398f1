/*
 * Publishes an unread-message count as LiveData; the field is declared as LiveData, so outside
 * callers get a read-only view of what is a MutableLiveData underneath.
 */
package app.publishing.impl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.publishing.PublishingController;

import org.jetbrains.annotations.NotNull;

public final class UnreadCountPublisher implements PublishingController {
    @NotNull
    public final LiveData<Integer> unreadMessagesCount = new MutableLiveData<>();

    @NotNull
    public LiveData<Integer> getUnreadMessagesCountLiveData() {
        return this.unreadMessagesCount;
    }

    @Override
    public void startPublishing() {
    }

    @Override
    public void stopPublishing() {
    }
}
