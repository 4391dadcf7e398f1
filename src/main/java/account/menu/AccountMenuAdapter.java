/*
 * Feeds the account menu entries to a RecyclerView. Each entry's type number doubles as the view
 * type, which onCreateViewHolder turns back into an AccountEntryType to choose between an
 * expandable login-preference row and a plain inflated row. Binding hands the position, the entry
 * and the shared click listener to the holder.
 */
package account.menu;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.account.R;
import app.account.entry.EntryViewHolder;
import app.account.entry.ExpandableEntryViewHolder;
import app.account.entry.SimpleEntryViewHolder;
import account.model.entries.AccountEntry;
import app.convert.NoOpProxies;

import com.tormebex.account.model.account.AccountEntryType;

import java.util.List;

public class AccountMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AccountEntry> items;

    /**
     * Starts as the no-op object for the interface, so binding can pass it before a real listener
     * is assigned.
     */
    public AccountMenuAdapter.EntryClickListener clickListener = NoOpProxies.noOpOf(AccountMenuAdapter.EntryClickListener.class);

    @Override
    public int getItemCount() {
        // A null list shows as an empty menu rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Rows are never moved or reordered, so the position identifies the entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        AccountEntry accountEntry = items.get(position);
        if (accountEntry == null) {
            // A null entry stops with a NullPointerException, since it has no type to report.
            throw null;
        }

        return accountEntry.type.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EntryViewHolder) holder).bind(position, items.get(position), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleEntryViewHolder viewHolder;

        AccountEntryType accountEntryType = AccountEntryType.from(viewType);
        if(accountEntryType == AccountEntryType.LOGIN_PREFERENCE) {

            Log.v(EntryViewHolder.class.getSimpleName(), "Creating view for login preference");
            viewHolder = new ExpandableEntryViewHolder((RecyclerView) parent, new LoginPreferenceView(parent.getContext()));

        } else {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            ViewGroup entryView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_account_menu_entry, parent, false);
            viewHolder = new SimpleEntryViewHolder(entryView);
        }

        return viewHolder;
    }

    public interface EntryClickListener {
        void onEntryClick(AccountEntry accountEntry);
    }
}
