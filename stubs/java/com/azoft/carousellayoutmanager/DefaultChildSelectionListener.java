// Stand-in for the carousel layout manager library: a click on the centre item goes to the listener,
// a click on another item scrolls that item into the centre.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultChildSelectionListener {
    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }

    private final OnCenterItemClickListener listener;
    private final RecyclerView recyclerView;
    private final CarouselLayoutManager layoutManager;
    private final View.OnClickListener onClick = this::onChildClicked;

    private DefaultChildSelectionListener(OnCenterItemClickListener listener, RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static DefaultChildSelectionListener initCenterItemListener(OnCenterItemClickListener listener, RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        return new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
    }

    /**
     * Unlike the library, which smooth-scrolls to a side item's adapter position, this stub
     * scrolls by the pixels from the item's middle to the list's middle.
     */
    private void onChildClicked(View v) {
        if (recyclerView.getChildAdapterPosition(v) == layoutManager.getCenterItemPosition())
            listener.onCenterItemClicked(recyclerView, layoutManager, v);
        else
            recyclerView.smoothScrollBy((v.getLeft() + v.getRight()) / 2 - recyclerView.getWidth() / 2, 0);
    }
}
