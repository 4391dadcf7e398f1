/*
 * Adds RecyclerView item spacing: sideSpacing on the left and right of each item, and topSpacing
 * above every item except adapter position 0, giving gaps between rows but none above the first.
 */
package whatsnew.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	public final int topSpacing;
	public final int sideSpacing;

	public SpacingItemDecoration(int topSpacing, int sideSpacing) {
		this.topSpacing = topSpacing;
		this.sideSpacing = sideSpacing;
	}

	@Override
	public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
		outRect.right = outRect.left = this.sideSpacing;
		RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
		// A missing or unbound holder yields -1, which is not 0, so that item still gets top
		// spacing.
		int position = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
		// every item except the first one gets the top spacing
		if(position != 0) {
			outRect.top = this.topSpacing;
		}

	}
}
