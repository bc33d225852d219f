/*
 * Robolectric tests for the programme guide in EpgActivity, which is one custom-drawn view, so
 * texts are found by drawing it onto a canvas that records drawText calls. The first test takes
 * each channel's name and its event on air, as read from the EPG API, and checks where they are
 * drawn and the toast a tap on them shows. The second test, on a fixed landscape screen, presses
 * D-pad keys and measures how far a time mark and a row name move. Tap and key helpers let the UI
 * idle after acting, so the next drawing reflects the result.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.epg.EPGChannel;
import co.dalnetro.iptv.models.epg.EPGEvent;
import co.dalnetro.iptv.ui.activities.EpgActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import sy.e_lcom.iptv.R;

/** The programme guide from the stand-in, its clicks and its D-pad keys. */
@RunWith(RobolectricTestRunner.class)
public class EpgTest {

    /** Where the guide draws a text (in the given row when y is not null), or null. */
    static float[] drawn(View epg, String text, Float y) {
        // Collects every place where the text is drawn; only the first one is returned.
        List<float[]> at = new ArrayList<>();
        // A Canvas subclass over a bitmap the size of the view; only the drawText(String, float,
        // float, Paint) overload is captured.
        epg.draw(new Canvas(Bitmap.createBitmap(epg.getWidth(), epg.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String t, float x, float ty, Paint paint) {
                // Texts starting at or past the right edge are ignored, and y is compared exactly,
                // so a row's y must come from an earlier result of this method.
                if (t.equals(text) && x < getWidth() && (y == null || y == ty)) at.add(new float[] {x, ty});
            }
        });
        return at.isEmpty() ? null : at.get(0);
    }

    private static View guide(AppRunner app) {
        View epg = app.open("epg", EpgActivity.class).findViewById(R.id.epg);
        app.until(() -> drawn(epg, "Levant News 24", null) != null, 10000);
        return epg;
    }

    /** Taps the guide at a point; returns the toast shown. */
    private static String tap(AppRunner app, View v, float[] at) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 2 px right of where the text starts so the touch lands on
        // it.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 2, at[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 2, at[1], 0));
        app.idle(50);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void guideShowsEachChannelWithItsEventOnAirAndClicksShowNames() throws Exception {
        AppRunner app = new AppRunner();
        View epg = guide(app);
        // A blocking call to the same EPG API supplies the expected channels and events.
        List<EPGChannel> channels = AppManager.getInstance().getEpgApi().getEpg().execute().body();
        long now = System.currentTimeMillis();
        for (EPGChannel channel : channels) {
            float[] row = drawn(epg, channel.name, null);
            assertNotNull(channel.name, row);
            // get() throws if a channel has no event covering the current time.
            EPGEvent onAir = channel.events.stream().filter(e -> e.start <= now && now < e.end).findFirst().get();
            // The event on air is drawn in the channel's row, near the left where now is.
            float[] event = drawn(epg, onAir.name, row[1]);
            assertNotNull(channel.name + ": " + onAir.name, event);
            // The event on air must start in the left half of the view.
            assertTrue(event[0] >= 0 && event[0] < epg.getWidth() / 2);

            // Tapping a channel name shows that name as a toast; tapping an event shows the
            // event's name.
            assertEquals(channel.name, tap(app, epg, row));
            assertEquals(onAir.name, tap(app, epg, event));
        }
    }

    private static void key(AppRunner app, int code, int times) {
        for (int i = 0; i < times; i++) {
            // Each press is a down followed by an up, sent to the current activity.
            app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        app.idle(50);
    }

    @Test
    @Config(qualifiers = "w960dp-h360dp-land-mdpi")
    public void dpadMovesTheGuideAndCentreOrNowReturnsToNow() {
        AppRunner app = new AppRunner();
        View epg = guide(app);
        // Where a half-hour mark a little right of now is drawn, and the top row's name.
        String mark = new java.text.SimpleDateFormat("HH:mm").format(System.currentTimeMillis() / 1800000 * 1800000 + 3600000);
        // Each call draws the view again; the [0] or [1] throws NullPointerException if the text
        // is not drawn.
        Supplier<Float> x = () -> drawn(epg, mark, null)[0], y = () -> drawn(epg, "Cinema Nights", null)[1];
        float x0 = x.get(), y0 = y.get();

        key(app, KeyEvent.KEYCODE_DPAD_RIGHT, 1);
        // One press right moves the timeline left by step pixels.
        float step = x0 - x.get();
        assertTrue(step > 0);
        // Five of the six rows fit: down brings the channels up, up takes them back.
        key(app, KeyEvent.KEYCODE_DPAD_DOWN, 1);
        assertTrue(y.get() < y0);
        key(app, KeyEvent.KEYCODE_DPAD_UP, 1);
        assertEquals(y0, y.get(), 1);
        key(app, KeyEvent.KEYCODE_DPAD_RIGHT, 2);
        // Three presses right in all, counting the first one, so the mark is 3 steps left of where
        // it began.
        assertEquals(x0 - 3 * step, x.get(), 1);
        key(app, KeyEvent.KEYCODE_DPAD_CENTER, 1);
        // Centre brings the timeline back to now, within 2 px.
        assertEquals(x0, x.get(), 2);

        key(app, KeyEvent.KEYCODE_DPAD_LEFT, 2);
        assertEquals(x0 + 2 * step, x.get(), 1);
        // Tapping the drawn "now" label also returns to the current time.
        tap(app, epg, drawn(epg, app.current().getString(R.string.epg_now), null));
        assertEquals(x0, x.get(), 2);
    }
}
