package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.duolingo.open.rtlviewpager.RtlViewPager;

/**
 * Right-to-left aware pager that blocks touch and key paging.
 */
public class NonSwipeableRTLViewPager extends RtlViewPager {

    public NonSwipeableRTLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Disabled and unfocusable so the pager neither takes focus nor reacts to input; pages
        // change only in code.
        setFocusable(false);
        setEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Never allow keys to switch between pages
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Never allow keys to switch between pages
        return false;
    }
}
