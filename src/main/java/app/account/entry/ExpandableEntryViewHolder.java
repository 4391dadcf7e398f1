/*
 * Account menu row that can expand to show a group of options. The expanded state lives in a set
 * of entries stored as a tag on the RecyclerView, so it follows the entry rather than the recycled
 * row. bind reads that set to choose the row's activated state and the options' visibility. A
 * click flips the entry in the set, asks the adapter to rebind and rotates the chevron, and
 * ExpandAnimationListener then scrolls to the entry if it ended up expanded.
 */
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
import java.util.HashSet;
import java.util.Set;

public class ExpandableEntryViewHolder extends SimpleEntryViewHolder {

    /**
     * Expanded entries are kept in a set tagged on the list, so the state follows the entry,
     * not the recycled view; the row's tag mirrors the bound entry's state.
     */
    public static final int expandedTagKey = R.id.tag_expanded;
    /**
     * Held weakly so a holder does not keep the list alive; each use checks for null first.
     */
    public final WeakReference<RecyclerView> recyclerViewRef;
    public final RadioGroup optionsGroup;

    public ExpandableEntryViewHolder(RecyclerView view, ViewGroup itemView) {
        super(itemView);
        this.recyclerViewRef = new WeakReference<>(view);
        optionsGroup = itemView.findViewById(R.id.accountEntry_options);
    }

    @SuppressWarnings("unchecked")
    private static Set<AccountEntry> expandedEntries(RecyclerView rv) {
        // Created lazily on first use. Because the tag sits on the list, every row of that list
        // shares one set.
        Set<AccountEntry> entries = (Set<AccountEntry>) rv.getTag(expandedTagKey);
        if (entries == null) {
            entries = new HashSet<>();
            rv.setTag(expandedTagKey, entries);
        }
        return entries;
    }

    @Override
    public void bind(int position, AccountEntry item, EntryClickListener listener) {
        super.bind(position, item, listener);
        // An entry missing from the set counts as collapsed.
        RecyclerView list = recyclerViewRef.get();
        boolean expanded = list != null && expandedEntries(list).contains(item);
        itemView.setTag(expandedTagKey, expanded);
        itemView.setActivated(expanded);
        optionsGroup.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Replaces the click listener set by the superclass, so an expandable row never calls the
        // EntryClickListener.
        container.setOnClickListener(view -> {
            RecyclerView rv = recyclerViewRef.get();
            if (rv == null) {
                return;
            }
            // Flips the entry's state; the next bind reads it and updates activation and visibility.
            if (itemView.isActivated()) {
                expandedEntries(rv).remove(item);
            } else {
                expandedEntries(rv).add(item);
            }
            itemView.setTag(expandedTagKey, !itemView.isActivated());
            TransitionManager.beginDelayedTransition(rv);
            rv.getAdapter().notifyDataSetChanged();
            // The row's activated state still shows the old value here, because the rebind comes
            // later. A row being expanded turns its chevron to -180 degrees, and one being
            // collapsed turns it back to 0.
            view.findViewById(R.id.accountEntry_chevron).animate()
                    .setListener(new ExpandAnimationListener(this, position))
                    .setDuration(500)
                    .rotation(!itemView.isActivated() ? -180f : 0)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        });
    }
}
