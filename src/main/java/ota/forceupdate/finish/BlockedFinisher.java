/*
 * Finisher that only logs and publishes nothing, so finishing has no effect on state.
 */
package ota.forceupdate.finish;

import logging.holder.LoggerHolder;

public final class BlockedFinisher implements Finisher {

	@Override
	public void finish() {
		LoggerHolder.logger.d("MODEL", "Finish blocked");
	}
}
