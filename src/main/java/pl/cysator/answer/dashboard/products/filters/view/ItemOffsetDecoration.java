/*
 * Gives every RecyclerView item equal space on all four sides, so two neighbouring items end up
 * twice the offset apart.
 */
package pl.cysator.answer.dashboard.products.filters.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same offset, read from a dimension resource, on every side of each item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(Context context, @DimenRes int itemOffsetId) {
        // getDimensionPixelSize rounds to whole pixels, e.g. 4dp at density 2.0 gives 8, and this
        // happens once per decoration.
        this.itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the superclass left in outRect.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
