/*
 * A FrameLayout subtype that adds no behaviour of its own; its three constructors only forward to
 * FrameLayout, covering creation from code, from XML and with a default style attribute.
 */
package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MenuLayout extends FrameLayout {

    public MenuLayout(@NonNull Context context) {
        super(context);
    }

    public MenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
