package app.account.entry;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.account.R;
import account.menu.AccountMenuAdapter.EntryClickListener;
import account.model.entries.AccountEntry;

import androidx.transition.TransitionManager;

import java.lang.ref.WeakReference;

/**
 * Row that toggles an options group open or closed when tapped.
 */
public class ExpandableEntryViewHolder extends SimpleEntryViewHolder {

    /**
     * Expanded state lives in a view tag, so it follows the recycled view, not the adapter
     * position.
     */
    public static final int expandedTagKey = R.id.tag_expanded;
    public final WeakReference<RecyclerView> recyclerViewRef;
    public final RadioGroup optionsGroup;

    public ExpandableEntryViewHolder(RecyclerView view, ViewGroup itemView) {
        super(itemView);
        // Weak reference so a held holder does not keep the list alive.
        this.recyclerViewRef = new WeakReference<>(view);
        optionsGroup = itemView.findViewById(R.id.accountEntry_options);
    }

    @Override
    public void bind(int position, AccountEntry item, EntryClickListener listener) {
        super.bind(position, item, listener);
        // A missing tag counts as collapsed.
        boolean expanded = itemView.getTag(expandedTagKey) != null && (boolean) itemView.getTag(expandedTagKey);
        itemView.setActivated(expanded);
        optionsGroup.setVisibility(expanded ? View.VISIBLE : View.GONE);
        container.setOnClickListener(view -> {
            RecyclerView rv = recyclerViewRef.get();
            if (rv == null) {
                return;
            }
            // Flips the tag; the next bind reads it and updates activation and visibility.
            itemView.setTag(expandedTagKey, !itemView.isActivated());
            TransitionManager.beginDelayedTransition(rv);
            // Full rebind so every row re-applies its expanded state.
            rv.getAdapter().notifyDataSetChanged();
            // Rotates over 500 ms; the listener captures this bind's position for the follow-up
            // scroll.
            view.findViewById(R.id.accountEntry_chevron).animate()
                    .setListener(new ExpandAnimationListener(this, position))
                    .setDuration(500)
                    .rotation(!itemView.isActivated() ? -180f : 0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        });
    }
}
