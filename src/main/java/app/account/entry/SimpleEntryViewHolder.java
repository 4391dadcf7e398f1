/*
 * Plain account menu row. bind looks up the entry's icon and title as resources by name and shows
 * them, and a click on the row hands the entry to the EntryClickListener.
 */
package app.account.entry;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.R;
import account.menu.AccountMenuAdapter.EntryClickListener;
import account.model.entries.AccountEntry;

import app.context.AppContextHolder;

public class SimpleEntryViewHolder extends EntryViewHolder {
    public final ImageView icon;
    public final TextView text;
    public final ViewGroup container;

    public SimpleEntryViewHolder(ViewGroup itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.accountEntry_icon);
        text = itemView.findViewById(R.id.accountEntry_text);
        this.container = itemView;
    }

    @Override
    public void bind(int position, AccountEntry item, EntryClickListener listener) {
        Context context = text.getContext();
        if (item == null) {
            // A null entry fails here, before any view is changed.
            throw new NullPointerException();
        }
        // getIdentifier returns 0 when no drawable has that name. The row then clears its icon
        // rather than keep one left over from a recycled binding.
        int iconResId = context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName());
        int textResId = AppContextHolder.stringIdByName(context, item.title);
        if (iconResId != 0) {
            icon.setImageResource(context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName()));
        } else {
            icon.setImageDrawable(null);
        }
        // In the same way, a title with no matching string resource clears the text.
        if (textResId == 0) {
            text.setText(null);
        } else {
            text.setText(textResId);
        }
        container.setOnClickListener(v -> listener.onEntryClick(item));
    }
}
