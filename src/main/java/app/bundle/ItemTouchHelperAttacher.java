package app.bundle;

import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import e.i.m.d_2;
import e.t.e.o;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ItemTouchHelperAttacher {
    // Creates an item touch helper for the callback and attaches it to the RecyclerView,
    // detaching it first from any RecyclerView it was attached to before.
    public static final void addItemTouchHelperCallback(@NotNull RecyclerView receiver, @NotNull o.d_2 callback) {
        o helper = new o(callback);
        // Attaching is skipped when the helper is already on this view.
        RecyclerView previousView = helper.r;
        if (previousView != receiver) {
            // Before moving to the new view, every listener and decoration is removed from the old
            // view and per-gesture state is reset.
            if (previousView != null) {
                previousView.f0(helper);
                RecyclerView attachedView = helper.r;
                RecyclerView.q touchListener = helper.B;
                // Drops the touch listener and clears it as the view's current interceptor if it
                // holds that role.
                attachedView.s.remove(touchListener);
                if (attachedView.t == touchListener) {
                    attachedView.t = null;
                }
                List<RecyclerView.o> attachListeners = helper.r.F;
                if (attachListeners != null) {
                    attachListeners.remove(helper);
                }
                for (int i = helper.p.size() - 1; i >= 0; i--) {
                    o.f_2 recoverAnimation = helper.p.get(0);
                    helper.m.clearView(helper.r, recoverAnimation.e);
                }
                helper.p.clear();
                helper.x = null;
                // Minus one means no pointer is active.
                helper.y = -1;
                VelocityTracker velocityTracker = helper.t;
                if (velocityTracker != null) {
                    // Returns the velocity tracker to the pool so it is not leaked; its field is
                    // cleared as well.
                    velocityTracker.recycle();
                    helper.t = null;
                }
                o.e_2 gestureListener = helper.A;
                if (gestureListener != null) {
                    // Marks the gesture listener inactive before releasing it.
                    gestureListener.d = false;
                    helper.A = null;
                }
                if (helper.z != null) {
                    helper.z = null;
                }
            }
            // The new view is stored first, because the steps below read it through the helper
            // field.
            helper.r = receiver;
            if (receiver != null) {
                Resources resources = receiver.getResources();
                // Swipe velocity limits come from dimension resources, so they scale with screen
                // density.
                helper.f = resources.getDimension(e.t.b.item_touch_helper_swipe_escape_velocity);
                helper.g_3 = resources.getDimension(e.t.b.item_touch_helper_swipe_escape_max_velocity);
                // Touch slop is read from the view's context.
                helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
                helper.r.h(helper);
                RecyclerView attachedView = helper.r;
                RecyclerView.q touchListener = helper.B;
                attachedView.s.add(touchListener);
                RecyclerView listenerOwner = helper.r;
                // Creates the list lazily because the view may not have one yet.
                if (listenerOwner.F == null) {
                    listenerOwner.F = new ArrayList<>();
                }
                listenerOwner.F.add(helper);
                // A fresh gesture listener and detector are built for each attach.
                helper.A = helper.new e_2();
                helper.z = new d_2(helper.r.getContext(), helper.A);
            }
        }
    }
}
