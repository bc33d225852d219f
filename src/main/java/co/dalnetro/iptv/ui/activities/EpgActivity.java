/*
 * Shows the programme guide in an EPG view and lets a remote control scroll it. EpgPresenter,
 * created with this activity as its view, delivers channels to showChannels. That method maps each
 * channel to its events, wraps the map in an EPGDataImpl and redraws. Taps on a channel or an
 * event show its name in a toast, and the now action calls redraw(true). D-pad arrows become
 * synthetic touch drags on the EPG, and the view is released in onDestroy.
 */
package co.dalnetro.iptv.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.customViews.epg.EPG;
import co.dalnetro.iptv.customViews.epg.EPGClickListener;
import co.dalnetro.iptv.customViews.epg.EPGDataImpl;
import co.dalnetro.iptv.models.epg.EPGChannel;
import co.dalnetro.iptv.models.epg.EPGEvent;
import co.dalnetro.iptv.presenters.EpgPresenter;
import co.dalnetro.iptv.views.EpgView;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

public class EpgActivity extends AppActivity implements EpgView {
    @BindView(R.id.epg)
    EPG epg;
    EpgPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_epg);
        ButterKnife.bind(this);
        presenter = new EpgPresenter(this);
        epg.setEPGClickListener(new EPGClickListener() {
            @Override
            public void onChannelClick(int position, EPGChannel channel) {
                Toast.makeText(EpgActivity.this, channel.name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEventClick(int position, int channelPosition, EPGEvent event) {
                Toast.makeText(EpgActivity.this, event.name, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNowClick() {
                epg.redraw(true);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showChannels(List<EPGChannel> channels) {
        // The channel objects are the keys, so lookup depends on EPGChannel's equals and hashCode;
        // of two equal channels, only the later event list is kept.
        HashMap<EPGChannel, List<EPGEvent>> epgData = Maps.newHashMap();
        for (EPGChannel c : channels)
            epgData.put(c, c.events);
        epg.setEPGData(new EPGDataImpl(epgData));
        epg.redraw(false);
    }

    // D-pad keys are turned into a short simulated drag on the EPG view
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is translated, so each press, including auto-repeats (also
        // ACTION_DOWN), gives one drag; key releases get the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return super.dispatchKeyEvent(event);
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int x = 0, y = 0;
        // The drag starts at (x, y) and moves one fifteenth of the screen away from the edge it
        // starts on. On a 1920x1080 screen, LEFT drags x from 0 to 128, RIGHT from 1920 to 1792,
        // UP drags y from 0 to 72 and DOWN from 1080 to 1008; the other coordinate stays 0.
        int deltaX = 0, deltaY = 0;

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                deltaX = screenSize.x / 15;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                x = screenSize.x;
                deltaX = -(screenSize.x / 15);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                deltaY = screenSize.y / 15;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                y = screenSize.y;
                deltaY = -(screenSize.y / 15);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                epg.redraw(true);
                // CENTER is consumed without any drag.
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
        try {
            // After the coordinates come pressure 1, size 1, no meta state, precision 1 on both
            // axes, device 0 and no edge flags; the source set next marks the event as coming from
            // a touchscreen.
            MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, x, y, 1, 1, 0, 1, 1, 0, 0);
            downEvent.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            epg.dispatchTouchEvent(downEvent);
            // Each event is recycled right after dispatch and is not used again.
            downEvent.recycle();

            MotionEvent moveEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x + deltaX, y + deltaY, 1, 1, 0, 1, 1, 0, 0);
            moveEvent.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            epg.dispatchTouchEvent(moveEvent);
            moveEvent.recycle();

            MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, x + deltaX, y + deltaY, 1, 1, 0, 1, 1, 0, 0);
            upEvent.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            epg.dispatchTouchEvent(upEvent);
            upEvent.recycle();
        } catch (Exception e) {
            // A failure during the gesture is only logged, and the key is still reported as
            // handled below.
            e.printStackTrace();
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // epg is null if onCreate never got as far as binding.
        if (epg != null)
            epg.release();
        super.onDestroy();
    }
}
