/*
 * Postpones a download by logging it and publishing the Cancelled state on the given state
 * publisher. Observers therefore see a postponement exactly as they see a cancellation.
 */
package app.forceupdate.download;

import app.download.model.DownloadState;
import app.download.model.StatePublisher;

import logging.holder.LoggerHolder;

import org.jetbrains.annotations.NotNull;

public final class PostponeAction implements Postponable {

    private final StatePublisher stateChannel;

    public PostponeAction(@NotNull StatePublisher stateChannel) {
        this.stateChannel = stateChannel;
    }

    @Override
    public void postpone() {
        LoggerHolder.logger.d("MODEL", "Postpone downloading");
        stateChannel.publish(DownloadState.Cancelled.INSTANCE);
    }
}
