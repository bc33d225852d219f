package co.dalnetro.iptv.vod.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical grid of the genre page; the span count and span sizes are set by the activity.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
