/*
 * Picks how finishing behaves from the config. A required update gets BlockedFinisher, which only
 * logs; any other update gets PublishingFinisher, which publishes Cancelled. The factory is one
 * shared instance.
 */
package ota.forceupdate.finish;

import app.download.model.StatePublisher;

import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig;

import org.jetbrains.annotations.NotNull;

public final class FinisherFactory {

	public static final FinisherFactory instance = new FinisherFactory();//Singleton

	private FinisherFactory() {

	}

	@NotNull
	public Finisher create(@NotNull ForceUpdateConfig forceUpdateConfig, @NotNull StatePublisher statePublisher) {
		if (forceUpdateConfig.isRequired()) {
			return new BlockedFinisher();
		} else {
			return new PublishingFinisher(statePublisher);
		}
	}
}
