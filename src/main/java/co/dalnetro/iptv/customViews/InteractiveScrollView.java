/*
 * A ScrollView that calls an OnBottomReachedListener, if one is set, on each scroll change that
 * ends with the last child's bottom edge flush with the viewport bottom.
 */
package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class InteractiveScrollView extends ScrollView {

    OnBottomReachedListener listener;

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InteractiveScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only an exact zero counts: child bottom 2000, height 800 and scrollY 1199 give diff 1
        // and no call, while scrollY 1200 gives 0 and a call.
        int diff = (getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY()));
        if (diff == 0) {
            if (listener != null)
                listener.onBottomReached();
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }


    public OnBottomReachedListener getOnBottomReachedListener() {
        return listener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.listener = onBottomReachedListener;
    }

    /**
     * Event listener interface
     */
    public interface OnBottomReachedListener {
        void onBottomReached();
    }
}
