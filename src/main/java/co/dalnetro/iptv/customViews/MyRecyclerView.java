/*
 * A RecyclerView that lets one View.OnKeyListener, set through setKeyListener, observe key-up
 * events that reach the list itself.
 */
package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

public class MyRecyclerView extends RecyclerView {

    public static String TAG = "MyRecyclerView";
    View.OnKeyListener keyListener;

    public void setKeyListener(View.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyListener != null) {
            // The listener's boolean result is ignored and super.onKeyUp always runs, so the
            // listener can watch a key release but never consume it; key-down events are not
            // passed to it.
            keyListener.onKey(this, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

}
