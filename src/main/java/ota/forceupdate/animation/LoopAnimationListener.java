/*
 * Runs when the first full play of a Lottie animation ends. It detaches itself and restarts
 * playback looping frames 90 to 200 without end, so frames before 90 play once and only that range
 * repeats.
 */
package ota.forceupdate.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieDrawable;
import com.tormebex.nsdk.ota.extension.LottieImageView;

import org.jetbrains.annotations.NotNull;

public final class LoopAnimationListener extends AnimatorListenerAdapter {

	private final LottieImageView view;

	public LoopAnimationListener(LottieImageView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(@NotNull Animator animation) {
		view.removeAnimatorListener(this);
		view.setMinAndMaxFrame(90, 200);
		view.setRepeatCount(LottieDrawable.INFINITE);
		view.playAnimation();
	}
}
