/*
 * Links the end of a Lottie animation on the error screen to the error view model. When the
 * animator finishes, the listener detaches itself and reports TRANSITION_FINISHED through the
 * fragment's view model.
 */
package app.forceupdate.error.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tormebex.nsdk.ota.extension.LottieImageView;
import com.tormebex.nsdk.ota.forceupdate.screen.error.view.ErrorFragment;
import com.tormebex.nsdk.ota.forceupdate.screen.error.viewmodel.data.UIEvent;

import org.jetbrains.annotations.NotNull;

public final class TransitionFinishedListener extends AnimatorListenerAdapter {
    public final LottieImageView animationView;
    public final ErrorFragment fragment;

    public TransitionFinishedListener(LottieImageView lottieImageView, ErrorFragment errorFragment) {
        this.animationView = lottieImageView;
        this.fragment = errorFragment;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Detaching first means later playbacks on the same view do not report the transition
        // again.
        this.animationView.removeAnimatorListener(this);
        this.fragment.getViewModel().onUIEvent(UIEvent.TRANSITION_FINISHED);
    }
}
