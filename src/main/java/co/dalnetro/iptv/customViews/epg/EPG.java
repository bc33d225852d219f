/*
 * Draws a whole programme guide by hand on a Canvas instead of using child views. Times map to
 * pixels through xOf, measured from timeStart at pxPerMs, and the scroll state offsetX/offsetY
 * changes only through moveTo, which clamps both offsets and invalidates. Drags from the
 * GestureDetector feed moveTo, and taps are mapped back from screen coordinates to a channel row
 * and a time. Until setEPGData is called, only the time bar and the "now" corner are drawn.
 * release drops the data and the listener, after which taps do nothing.
 */
package co.dalnetro.iptv.customViews.epg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.models.epg.EPGEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Programme guide: a "now" corner, a time bar on top, channel names on the left and each
 * channel's events along the time line (one hour is 300dp). Dragging scrolls it both ways.
 */
public class EPG extends View {
    /**
     * All three are durations in milliseconds.
     */
    private static final long HOUR = 3600000L, HALF_HOUR = HOUR / 2, QUARTER = HOUR / 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final GestureDetector gestureDetector;
    /**
     * Pixel sizes taken from the screen density once, at construction; margin is at least 1px so
     * insets never vanish.
     */
    private final int channelWidth, rowHeight, timeBarHeight, margin;
    /**
     * With density 2 an hour is 600px, so pxPerMs is 600 / 3600000 and half an hour is 300px.
     */
    private final float pxPerMs;

    private EPGDataImpl data;
    private EPGClickListener clickListener;
    /**
     * The span of the guide's content; both start at now, so with no events the timeline is zero
     * wide.
     */
    private long timeStart, timeEnd;
    /**
     * Scroll position of the content in pixels; 0,0 puts the first channel and timeStart at the
     * top left.
     */
    private int offsetX, offsetY;

    public EPG(Context context) {
        this(context, null);
    }

    public EPG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EPG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        channelWidth = (int) (160 * density);
        rowHeight = (int) (64 * density);
        timeBarHeight = (int) (40 * density);
        margin = Math.max(1, (int) (2 * density));
        pxPerMs = 300 * density / HOUR;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        timeStart = timeEnd = System.currentTimeMillis();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector receiving the rest of the gesture,
                // without which no scroll or tap would arrive.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distance is the previous position minus the current one, so dragging left raises
                // offsetX and the content follows the finger.
                moveTo(offsetX + (int) distanceX, offsetY + (int) distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap((int) e.getX(), (int) e.getY());
                return true;
            }
        });
    }

    public void setEPGData(EPGDataImpl data) {
        this.data = data;
        timeStart = timeEnd = System.currentTimeMillis();
        // Widens the span to cover every event and now, e.g. events from 09:00 to 23:00 with now
        // at 12:00 give timeStart 09:00 and timeEnd 23:00.
        for (int i = 0; i < data.getChannelCount(); i++)
            for (EPGEvent event : data.getEvents(i)) {
                timeStart = Math.min(timeStart, event.start);
                timeEnd = Math.max(timeEnd, event.end);
            }
        // New data is shown from the first channel at now.
        moveTo(xOf(System.currentTimeMillis() - QUARTER), 0);
    }

    public void setEPGClickListener(EPGClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Draws the guide again; toNow first brings the time line back to now (a quarter of an hour
     * before it at the left edge).
     */
    public void redraw(boolean toNow) {
        moveTo(toNow ? xOf(System.currentTimeMillis() - QUARTER) : offsetX, offsetY);
    }

    public void release() {
        clickListener = null;
        data = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onDown always returns true, so the detector consumes every gesture it sees.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clamp limits depend on the view's size, so offsets are clamped again whenever it
        // changes.
        moveTo(offsetX, offsetY);
    }

    private int xOf(long time) {
        // Truncates to int; with density 2, a time 30 minutes after timeStart is 300px.
        return (int) ((time - timeStart) * pxPerMs);
    }

    private int clampX(int x) {
        // The limit is content width minus the visible timeline; at density 2, 1920px wide with 14
        // hours of content gives 8400 - 1600 = 6800. Narrower content gives a negative limit,
        // which Math.max turns into 0.
        return Math.max(0, Math.min(x, xOf(timeEnd) - (getWidth() - channelWidth)));
    }

    private void moveTo(int x, int y) {
        // Without data there are no rows, so the vertical limit is negative and offsetY becomes 0.
        int channels = data == null ? 0 : data.getChannelCount();
        offsetX = clampX(x);
        offsetY = Math.max(0, Math.min(y, channels * rowHeight - (getHeight() - timeBarHeight)));
        invalidate();
    }

    private void onTap(int x, int y) {
        if (clickListener == null || data == null)
            return;
        // In the top bar only the corner above the channel names reacts.
        if (y < timeBarHeight) {
            if (x < channelWidth)
                clickListener.onNowClick();
            return;
        }
        // E.g. rowHeight 128, timeBarHeight 80, offsetY 200 and y 400 give (400 - 80 + 200) / 128
        // = 4.
        int channel = (y - timeBarHeight + offsetY) / rowHeight;
        if (channel >= data.getChannelCount())
            return;
        if (x < channelWidth) {
            clickListener.onChannelClick(channel, data.getChannel(channel));
            return;
        }
        // The inverse of xOf, measured from the timeline's left edge plus the scroll.
        long time = timeStart + (long) ((x - channelWidth + offsetX) / pxPerMs);
        List<EPGEvent> events = data.getEvents(channel);
        // Start is inclusive and end exclusive; every event containing the time gets its own call.
        for (int i = 0; i < events.size(); i++)
            if (time >= events.get(i).start && time < events.get(i).end)
                clickListener.onEventClick(i, channel, events.get(i));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(color(R.color.background));
        int width = getWidth(), height = getHeight();
        // Time bar: a label and a tick every half hour.
        canvas.save();
        // The clip keeps labels out of the corner cell.
        canvas.clipRect(channelWidth, 0, width, timeBarHeight);
        paint.setColor(color(R.color.light_gray));
        // Ticks start at timeStart rounded down to a multiple of HALF_HOUR since the epoch, e.g.
        // 09:10 gives a first tick at 09:00 in a zone offset by whole half hours.
        for (long t = timeStart - timeStart % HALF_HOUR; t < timeEnd; t += HALF_HOUR) {
            int x = channelWidth + xOf(t) - offsetX;
            canvas.drawRect(x, timeBarHeight - 4 * margin, x + margin, timeBarHeight, paint);
            canvas.drawText(timeFormat.format(new Date(t)), x + 2 * margin, timeBarHeight - 6 * margin, paint);
        }
        canvas.restore();
        // The corner is drawn after the clip is restored, so it covers any tick beneath it.
        rect.set(0, 0, channelWidth, timeBarHeight);
        drawCell(canvas, getContext().getString(R.string.epg_now), R.color.focus, 0);
        if (data == null)
            return;
        // Only visible rows are drawn: offsetY 200 with rowHeight 128 starts at row 1.
        int first = offsetY / rowHeight;
        // Capped at the last channel; with no channels last is -1 and both loops skip.
        int last = Math.min(data.getChannelCount() - 1, (offsetY + height - timeBarHeight) / rowHeight);
        // Events, the ones on air in their own colour, and the line at now.
        canvas.save();
        canvas.clipRect(channelWidth, timeBarHeight, width, height);
        for (int i = first; i <= last; i++) {
            int top = timeBarHeight + i * rowHeight - offsetY;
            for (EPGEvent event : data.getEvents(i)) {
                rect.set(channelWidth + xOf(event.start) - offsetX, top, channelWidth + xOf(event.end) - offsetX, top + rowHeight);
                // Events wholly outside the visible timeline are skipped.
                if (rect.right > channelWidth && rect.left < width)
                    drawCell(canvas, event.name, event.isOnAir() ? R.color.colorPrimary : R.color.surface, channelWidth);
            }
        }
        // The now line is drawn inside the events' clip, so it never crosses channel names or the
        // time bar.
        int now = channelWidth + xOf(System.currentTimeMillis()) - offsetX;
        paint.setColor(color(R.color.colorAccent));
        canvas.drawRect(now - margin, timeBarHeight, now + margin, height, paint);
        canvas.restore();
        // Channel names.
        canvas.save();
        canvas.clipRect(0, timeBarHeight, channelWidth, height);
        // Names come last in their own clip, so events scrolled left slide beneath them.
        for (int i = first; i <= last; i++) {
            int top = timeBarHeight + i * rowHeight - offsetY;
            rect.set(0, top, channelWidth, top + rowHeight);
            drawCell(canvas, data.getChannel(i).name, R.color.button_normal, 0);
        }
        canvas.restore();
    }

    /**
     * Fills rect with the colour and writes the text in it, starting no further left than
     * textLeft so events begun earlier keep their names in sight.
     */
    private void drawCell(Canvas canvas, String text, int colorRes, int textLeft) {
        paint.setColor(color(colorRes));
        // The margin inset leaves a gap between neighbouring cells.
        canvas.drawRect(rect.left + margin, rect.top + margin, rect.right - margin, rect.bottom - margin, paint);
        canvas.save();
        // Text is cut 4 margins before the right edge, inside the filled area.
        canvas.clipRect(rect.left + margin, rect.top, rect.right - 4 * margin, rect.bottom);
        paint.setColor(Color.WHITE);
        // Subtracting half of descent plus ascent, with ascent negative, puts the text's middle on
        // the cell's centre line.
        canvas.drawText(text, Math.max(rect.left, textLeft) + 4 * margin, rect.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        canvas.restore();
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
