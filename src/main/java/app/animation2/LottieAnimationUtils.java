/*
 * Static helpers for a Lottie drawable. One sets the playback speed from the device's animator
 * duration scale. One attaches an end callback that runs once. One sets a composition from a raw
 * resource only when none is set yet. They share no state and act only on the drawable passed in.
 */
package app.animation2;

import android.animation.Animator;
import android.content.Context;
import android.provider.Settings;

import app.animation.AnimatorListenerAdapter2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LottieAnimationUtils {

    public static final void setupSystemSpeed(@NotNull final LottieDrawable drawable, @NotNull final Context context) {
        // Reads the system animator duration scale and defaults to 1 when it is unset.
        float scale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        // A scale of 2 gives speed 0.5, so the animation plays twice as long; a scale of 0 means
        // animations are off, and the speed is then set to 0 instead of 1/0.
        drawable.setSpeed(scale == 0.0f ? 0.0f : 1 / scale);
    }

    public static final void addAnimatorEndListener(@NotNull final LottieDrawable drawable, @NotNull final Function1<? super Animator, Unit> listener) {
        drawable.addAnimatorListener(new AnimatorListenerAdapter2() {
            @Override

            public void onAnimationEnd(@NotNull Animator animator) {
                // The listener removes itself before calling back, so the callback fires only once
                // per registration even if the drawable plays again.
                drawable.removeAnimatorListener(this);
                listener.invoke(animator);
            }
        });
    }

    public static final void loadAnimation(@NotNull final LottieDrawable drawable, @NotNull final Context context, final int rawRes, @NotNull final Function0<Unit> onLoaded) {
        // With a composition already set, onLoaded runs at once on the calling thread; otherwise
        // it runs only after the asynchronous load succeeds and the composition has been set.
        if (drawable.getComposition() != null) {
            onLoaded.invoke();
        } else {
            LottieCompositionFactory.fromRawRes(context, rawRes).addListener(new LottieListener<LottieComposition>() {
                @Override
                public final void onResult(LottieComposition lottieComposition) {
                    drawable.setComposition(lottieComposition);
                    onLoaded.invoke();
                }
            });
        }
    }
}
