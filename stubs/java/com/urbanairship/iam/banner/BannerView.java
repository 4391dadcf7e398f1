// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.urbanairship.iam.ButtonInfo;
import com.urbanairship.iam.assets.Assets;
import com.urbanairship.util.Timer;

/**
 * Holds the banner the subclass inflates in onCreateView, times how long it is shown and reports
 * clicks, buttons, the timeout and dismissal to its Listener.
 */
public abstract class BannerView extends FrameLayout implements BannerDismissLayout.Listener, View.OnClickListener {

    public interface Listener {
        void onBannerClicked(BannerView view);

        void onButtonClicked(BannerView view, ButtonInfo buttonInfo);

        void onTimedOut(BannerView view);

        void onUserDismissed(BannerView view);
    }

    private final BannerDisplayContent displayContent;
    private final Assets assets;
    private final Timer timer = new Timer();
    private Listener listener;
    private int animationIn;
    private int animationOut;
    private boolean finished;
    private final Runnable timeout = new Runnable() {
        @Override public void run() {
            if (timer.elapsed() >= displayContent.getDuration()) {
                finish();
                if (listener != null) listener.onTimedOut(BannerView.this);
            } else {
                postDelayed(this, displayContent.getDuration() - timer.elapsed());
            }
        }
    };

    public BannerView(Context context, BannerDisplayContent displayContent, Assets assets) {
        super(context);
        this.displayContent = displayContent;
        this.assets = assets;
    }

    public BannerDisplayContent getDisplayContent() { return displayContent; }

    public Assets getAssets() { return assets; }

    /** Inflates the banner's content. */
    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public void setListener(Listener listener) { this.listener = listener; }

    /** Animation resources played when the banner comes in and goes out; 0 for none. */
    public void setAnimations(int in, int out) {
        animationIn = in;
        animationOut = out;
    }

    public Timer getTimer() { return timer; }

    /** Starts the display time over. */
    public void reset() { timer.reset(); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() == 0) {
            View content = onCreateView(LayoutInflater.from(getContext()), this);
            addView(content);
            if (animationIn != 0) content.startAnimation(AnimationUtils.loadAnimation(getContext(), animationIn));
        }
        timer.start();
        postDelayed(timeout, displayContent.getDuration() - timer.elapsed());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(timeout);
        timer.stop();
        super.onDetachedFromWindow();
    }

    /** A click on the banner card. */
    @Override
    public void onClick(View view) {
        if (finish() && listener != null) listener.onBannerClicked(this);
    }

    public void onButtonClicked(View view, ButtonInfo buttonInfo) {
        if (finish() && listener != null) listener.onButtonClicked(this, buttonInfo);
    }

    @Override
    public void onDismissed(View view) {
        if (finish() && listener != null) listener.onUserDismissed(this);
    }

    /** The timer pauses while the user drags the banner. */
    @Override
    public void onDragStateChanged(View view, int state) {
        if (state == BannerDismissLayout.DRAG_STATE_DRAGGING) timer.stop(); else timer.start();
    }

    /** Ends the display once: stops the timer and plays the out animation; false when already ended. */
    private boolean finish() {
        if (finished) return false;
        finished = true;
        removeCallbacks(timeout);
        timer.stop();
        if (animationOut != 0 && getChildCount() > 0) {
            getChildAt(0).startAnimation(AnimationUtils.loadAnimation(getContext(), animationOut));
        }
        return true;
    }
}
