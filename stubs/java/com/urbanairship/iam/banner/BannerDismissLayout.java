// Stand-in for the Airship (Urban Airship) SDK, which no registry here serves: only the members this app calls, doing the work locally.
package com.urbanairship.iam.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** The banner's root: dragging it off towards its edge dismisses it. */
public class BannerDismissLayout extends FrameLayout {

    public interface Listener {
        void onDismissed(android.view.View view);

        /** state is one of the DRAG_STATE_* values. */
        void onDragStateChanged(android.view.View view, int state);
    }

    public static final int DRAG_STATE_IDLE = 0;
    public static final int DRAG_STATE_DRAGGING = 1;

    private String placement = BannerDisplayContent.PLACEMENT_BOTTOM;
    private Listener listener;
    private float downY;
    private boolean dragging;

    public BannerDismissLayout(Context context) { super(context); }

    public BannerDismissLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPlacement(String placement) { this.placement = placement; }

    public void setListener(Listener listener) { this.listener = listener; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getRawY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getRawY() - downY;
        // Only a drag towards the banner's own edge moves it.
        float offset = BannerDisplayContent.PLACEMENT_TOP.equals(placement) ? Math.min(dy, 0) : Math.max(dy, 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    if (listener != null) listener.onDragStateChanged(this, DRAG_STATE_DRAGGING);
                }
                setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dismissal here depends only on drag distance: on a 100 px banner, a release 60
                // px towards its edge dismisses it and 40 px does not. Unlike the SDK's layout,
                // which is driven by a drag helper, this stub does not dismiss on a fast fling and
                // snaps straight back without a settle animation.
                boolean dismissed = Math.abs(offset) > getHeight() / 2f;
                setTranslationY(0);
                if (dragging && listener != null) listener.onDragStateChanged(this, DRAG_STATE_IDLE);
                dragging = false;
                if (dismissed && listener != null) listener.onDismissed(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
