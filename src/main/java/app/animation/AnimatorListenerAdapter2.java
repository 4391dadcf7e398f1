/*
 * Abstract animator listener with empty start, cancel and repeat callbacks, so a subclass only has
 * to implement onAnimationEnd.
 */
package app.animation;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public abstract class AnimatorListenerAdapter2 implements Animator.AnimatorListener {


    @Override
    public void onAnimationStart(@NotNull final Animator animator) {

    }

    @Override
    public void onAnimationCancel(@NotNull final Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NotNull final Animator animator) {

    }
}
