/*
 * Shared cache of Lottie compositions keyed by raw resource id. It holds at most three entries and
 * evicts the least recently used one when a fourth is added.
 */
package ota.forceupdate.cache;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

import org.jetbrains.annotations.NotNull;

public final class LottieCompositionCache {

	public static final LottieCompositionCache instance = new LottieCompositionCache();//Singleton
	private static final LruCache<Integer, LottieComposition> cache = new LruCache<>(3);

	private LottieCompositionCache() {

	}

	public void clear() {
		cache.evictAll();
	}

	public void remove(int rawResId) {
		cache.remove(rawResId);
	}

	@NotNull
	public LottieComposition get(int rawResId) {
		LottieComposition composition = cache.get(rawResId);
		if (composition != null) {
			return composition;
		} else {
			throw new IllegalArgumentException("Required value was null.");
		}
	}

	public void set(int rawResId, @NotNull LottieComposition composition) {
		cache.put(rawResId, composition);
	}
}
