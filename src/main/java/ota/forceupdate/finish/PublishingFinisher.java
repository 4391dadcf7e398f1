/*
 * Finishes by logging and publishing the Cancelled state, the same state PostponeAction sends, so
 * observers handle finishing and postponing alike.
 */
package ota.forceupdate.finish;

import app.download.model.DownloadState;
import app.download.model.StatePublisher;

import logging.holder.LoggerHolder;

import org.jetbrains.annotations.NotNull;

public final class PublishingFinisher implements Finisher {

	private final StatePublisher stateChannel;

	public PublishingFinisher(@NotNull StatePublisher stateChannel) {
		this.stateChannel = stateChannel;
	}

	@Override
	public void finish() {
		LoggerHolder.logger.d("MODEL", "Finish");
		stateChannel.publish(DownloadState.Cancelled.INSTANCE);
	}
}
