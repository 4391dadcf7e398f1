package app.bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemTouchHelperAttacher {
    // Creates an item touch helper for the callback and attaches it to the RecyclerView,
    // detaching it first from any RecyclerView it was attached to before.
    public static final void addItemTouchHelperCallback(@NotNull RecyclerView receiver, @NotNull ItemTouchHelper.Callback callback) {
        new ItemTouchHelper(callback).attachToRecyclerView(receiver);
    }
}
