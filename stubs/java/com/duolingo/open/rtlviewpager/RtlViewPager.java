// Stand-in for the RtlViewPager library: in a right-to-left layout direction the pages run from right to
// left. The pager is drawn mirrored and each page mirrored back, so page 0 shows on the right and the next
// page comes in from the left, while positions, adapter and listeners keep their order.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RtlViewPager extends ViewPager {
    private float mirror = 1f;

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setScaleX(mirror);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        mirror = layoutDirection == LAYOUT_DIRECTION_RTL ? -1f : 1f;
        setScaleX(mirror);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setScaleX(mirror);
    }
}
