package co.dalnetro.iptv.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek slider: shows a position out of a length and tells its listener of every position the user
 * slides to (by touch or D-pad), not of positions set in code.
 */
public class Slider extends SeekBar {

    public interface OnSlideListener {
        void onSlide(int value);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideListener(final OnSlideListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    listener.onSlide(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
