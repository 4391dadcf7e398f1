package app.account.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

/**
 * After the chevron rotation ends, scrolls the list to the row that was expanded.
 */
public class ExpandAnimationListener extends AnimatorListenerAdapter {

    public final ExpandableEntryViewHolder owner;
    public final int position;

    public ExpandAnimationListener(ExpandableEntryViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RecyclerView view = owner.recyclerViewRef.get();
        // Skips the scroll if the list is gone or the row has collapsed meanwhile.
        if (view != null && owner.itemView.isActivated()) {
            int position = this.position;
            // Smooth scroll to the expanded entry
            if (!view.A) {
                RecyclerView.m_2 layoutManager = view.p;
                if (layoutManager == null) {
                    // Logs instead of throwing so a missing layout manager never crashes the
                    // animation callback.
                    Log.e("RecyclerView",
                            "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                } else {
                    layoutManager.W0(view, view.k0, position);
                }
            }
        }
    }
}
