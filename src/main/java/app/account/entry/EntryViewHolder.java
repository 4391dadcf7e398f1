/*
 * Base holder for account menu rows; subclasses fill their views from an AccountEntry and wire
 * clicks to the listener in bind.
 */
package app.account.entry;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import account.menu.AccountMenuAdapter.EntryClickListener;
import account.model.entries.AccountEntry;

public abstract class EntryViewHolder extends RecyclerView.ViewHolder {
    public EntryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, AccountEntry item, EntryClickListener listener);
}
