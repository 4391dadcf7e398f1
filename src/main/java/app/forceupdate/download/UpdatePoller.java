/*
 * Invokes a stored callback on the main thread every 100 ms until stopped. All its state is
 * static, so every caller shares one callback and one running flag.
 */
package app.forceupdate.download;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class UpdatePoller implements UpdateController {

	public static final UpdatePoller instance = new UpdatePoller();//Singleton
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static Function0<Unit> updateCallback;
	private static boolean running = false;
	private static Runnable pollRunnable = new Runnable() {
		@Override
		public void run() {
			if (updateCallback != null) {
				updateCallback.invoke();
			}
			handler.postDelayed(this, 100);
		}
	};

	private UpdatePoller() {
	}

	@Override
	public void startUpdates(@NotNull Function0<Unit> callback) {
		// A second start while running is ignored and keeps the first callback, so no duplicate
		// chain of posts begins.
		if (running) {
			return;
		}
		updateCallback = callback;
		running = true;
		// The first tick runs at once, not after 100 ms, and each tick then reschedules itself.
		pollRunnable.run();
	}

	@Override
	public void stopUpdates() {
		running = false;
		updateCallback = null;
		handler.removeCallbacks(pollRunnable);
	}
}
