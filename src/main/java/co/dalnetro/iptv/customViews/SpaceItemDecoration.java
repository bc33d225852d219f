/*
 * Adds a fixed gap between items of a RecyclerView using a LinearLayoutManager, above each item in
 * vertical lists or left of it in horizontal ones, with optional gaps before the first item and
 * after the last.
 */
package co.dalnetro.iptv.customViews;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeStart;
    private final boolean includeEnd;

    public SpaceItemDecoration(int spacing) {
        this(spacing, false, false);
    }

    public SpaceItemDecoration(int spacing, boolean includeStart, boolean includeEnd) {
        this.spacing = spacing;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A zero or negative spacing leaves every offset as the base class set it, and the
        // orientation check below is never reached.
        if (spacing <= 0) {
            return;
        }

        // Every item at layout position 1 or higher gets the leading gap, and position 0 gets it
        // only when includeStart is set, so three items give two inner gaps, or three with
        // includeStart.
        if (includeStart && parent.getChildLayoutPosition(view) < 1 || parent.getChildLayoutPosition(view) >= 1) {
            if (orientationOf(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }

        if (includeEnd && parent.getChildAdapterPosition(view) == itemCount(parent) - 1) {
            if (orientationOf(parent) == LinearLayoutManager.VERTICAL) {
                outRect.bottom = spacing;
            } else {
                outRect.right = spacing;
            }
        }
    }

    private int itemCount(RecyclerView view) {
        return view.getAdapter().getItemCount();
    }

    /**
     * GridLayoutManager extends LinearLayoutManager and passes this check; a
     * StaggeredGridLayoutManager or any other manager throws on the first offset request.
     */
    private int orientationOf(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            return manager.getOrientation();
        } else {
            throw new IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
