/*
 * Scrolls the list to an entry when its chevron animation ends, but only if the row is still
 * activated (expanded) and the weakly held RecyclerView has not been cleared.
 */
package app.account.entry;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandAnimationListener extends AnimatorListenerAdapter {

    public final ExpandableEntryViewHolder owner;
    /**
     * Adapter position captured when the row was bound; it is not read again when the animation
     * ends.
     */
    public final int position;

    public ExpandAnimationListener(ExpandableEntryViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RecyclerView view = owner.recyclerViewRef.get();
        if (view != null && owner.itemView.isActivated()) {
            // Smooth scroll to the expanded entry
            view.smoothScrollToPosition(position);
        }
    }
}
