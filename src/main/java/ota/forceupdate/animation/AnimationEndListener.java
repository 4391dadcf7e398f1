/*
 * One-shot Lottie animator listener. When the animation ends, it detaches itself from the view so
 * it fires only once, then asks the download fragment to cache its composition.
 */
package ota.forceupdate.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tormebex.nsdk.ota.extension.LottieImageView;
import com.tormebex.nsdk.ota.forceupdate.screen.download.view.DownloadFragment;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndListener extends AnimatorListenerAdapter {

	private final LottieImageView view;
	private final DownloadFragment fragment;

	public AnimationEndListener(LottieImageView view, DownloadFragment fragment) {
		this.view = view;
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(@NotNull Animator animation) {
		view.removeAnimatorListener(this);
		fragment.cacheComposition();
	}
}
