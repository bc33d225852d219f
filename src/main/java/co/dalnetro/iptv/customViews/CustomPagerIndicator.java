/*
 * Subclasses the slider library's PagerIndicator with only the two-argument constructor, adding no
 * behaviour.
 */
package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.glide.slider.library.Indicators.PagerIndicator;

public class CustomPagerIndicator extends PagerIndicator {
    public CustomPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
