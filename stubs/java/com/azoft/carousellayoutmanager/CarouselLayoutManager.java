// Stand-in for the carousel layout manager library: lays out a RecyclerView's items in one horizontal row
// around a centred item (optionally as an endless circle), reports the centre item to its listeners and lets
// a post-layout listener transform each child by its distance from the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    private final int orientation;
    private final boolean circleLayout;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemWidth;
    private int itemHeight;
    /**
     * The item position shown in the centre; a fraction while between two items.
     */
    private float centerPosition;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /**
     * How many items are laid out on each side of the centre item.
     */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        return centerItemPosition;
    }

    /**
     * Pixels to scroll so that the nearest item sits exactly in the centre.
     */
    public int getOffsetCenterView() {
        return Math.round((Math.round(centerPosition) - centerPosition) * itemWidth);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        itemWidth = 0;
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0)
            return 0;
        float target = centerPosition + (float) dx / itemWidth;
        if (!circleLayout)
            target = Math.max(0, Math.min(getItemCount() - 1, target));
        int consumed = Math.round((target - centerPosition) * itemWidth);
        centerPosition = target;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            selectCenter(RecyclerView.NO_POSITION);
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            detachAndScrapView(first, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            centerPosition = nearestSlot(pendingPosition, count);
            pendingPosition = RecyclerView.NO_POSITION;
        }
        if (!circleLayout)
            centerPosition = Math.max(0, Math.min(count - 1, centerPosition));
        int centerSlot = Math.round(centerPosition);
        // Nearest slots first (0, -1, 1, -2, 2...), so in a short circle each item keeps its nearest place.
        List<Integer> slots = new ArrayList<>();
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i <= 2 * maxVisibleItems; i++) {
            int slot = centerSlot + (i % 2 == 0 ? i / 2 : -(i + 1) / 2);
            int position = circleLayout ? Math.floorMod(slot, count) : slot;
            if (position >= 0 && position < count && shown.add(position))
                slots.add(slot);
        }
        // Farthest first, so the centre item is drawn on top.
        for (int i = slots.size() - 1; i >= 0; i--) {
            int slot = slots.get(i);
            View child = recycler.getViewForPosition(Math.floorMod(slot, count));
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = slot - centerPosition;
            int left = Math.round(getWidth() / 2f + diff * itemWidth - itemWidth / 2f);
            int top = (getHeight() - itemHeight) / 2;
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null)
                postLayoutListener.transformChild(child, diff, orientation);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList()))
            recycler.recycleView(holder.itemView);
        selectCenter(Math.floorMod(centerSlot, count));
    }

    /**
     * The slot showing the position that is nearest to the centre (in a circle every position repeats).
     */
    private int nearestSlot(int position, int count) {
        if (!circleLayout)
            return position;
        int centerSlot = Math.round(centerPosition);
        int diff = Math.floorMod(position - centerSlot, count);
        return centerSlot + (diff > count / 2 ? diff - count : diff);
    }

    private void selectCenter(int position) {
        if (position == centerItemPosition)
            return;
        centerItemPosition = position;
        for (OnCenterItemSelectionListener listener : selectionListeners)
            listener.onCenterItemChanged(position);
    }
}
