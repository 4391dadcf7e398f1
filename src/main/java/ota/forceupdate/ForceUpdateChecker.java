/*
 * Entry point for checking whether a newer app version exists and for getting the intent that
 * opens the update screen. Each check builds a fresh chain: an API client for the configured host,
 * a JSON config downloader over that client, and a version checker given the shared
 * RemoteConfigStore. The check then runs against the injected config.
 */
package ota.forceupdate;

import android.content.Context;
import android.content.Intent;

import app.forceupdate.network.ForceUpdateApi;
import app.forceupdate.network.ForceUpdateApiFactory;

import com.tormebex.nsdk.ota.forceupdate.checker.RemoteVersionChecker;
import com.tormebex.nsdk.ota.forceupdate.config.ForceUpdateConfig;
import com.tormebex.nsdk.ota.forceupdate.config.downloader.JsonRemoteConfigDownloader;
import com.tormebex.nsdk.ota.forceupdate.config.injector.ForceUpdateConfigInjector;
import com.tormebex.nsdk.ota.forceupdate.state.view.ForceUpdateActivity;

import ota.forceupdate.remoteconfig.RemoteConfigStore;

import org.jetbrains.annotations.NotNull;

public final class ForceUpdateChecker {

	public static final ForceUpdateChecker instance = new ForceUpdateChecker();//Singleton

	public void checkIsNewVersionAvailable(@NotNull VersionCheckListener listener) {
		// The config comes from a static injector field, not from a parameter.
		final ForceUpdateConfig forceUpdateConfig = ForceUpdateConfigInjector.forceUpdateConfig;
		final ForceUpdateApi api = ForceUpdateApiFactory.INSTANCE.getApi(forceUpdateConfig.getConfigHost());

		final JsonRemoteConfigDownloader configDownloader = new JsonRemoteConfigDownloader(api);
		final RemoteVersionChecker versionChecker = new RemoteVersionChecker(configDownloader, RemoteConfigStore.instance);
		// The outcome reaches the caller through the listener, not through a return value.
		versionChecker.check(forceUpdateConfig, listener);
	}

	@NotNull
	public Intent getIntent(@NotNull Context context) {
		return ForceUpdateActivity.Companion.getIntent(context);
	}
}
