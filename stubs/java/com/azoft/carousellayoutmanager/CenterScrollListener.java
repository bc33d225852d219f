// Stand-in for the carousel layout manager library: when scrolling stops, scrolls the nearest item into the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE)
            return;
        int offset = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOffsetCenterView();
        if (offset != 0)
            recyclerView.smoothScrollBy(offset, 0);
    }
}
