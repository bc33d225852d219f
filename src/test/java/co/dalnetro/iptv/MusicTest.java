/*
 * Drives the music screens in Robolectric through the AppRunner helper. It opens the singers
 * carousel from the "music" menu entry and steers it with D-pad key events, checking the centred
 * card together with the background image Glide finished loading. Choosing a singer opens
 * SongsActivity, where control clicks are checked against the song name, the time labels and the
 * request count for a stream path. Each key press and click is followed by a short idle so posted
 * work runs before the next check. Waits on network loading go through app.until, with timeouts in
 * milliseconds.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import co.dalnetro.iptv.ui.activities.SingersActivity;
import co.dalnetro.iptv.ui.activities.SongsActivity;
import co.dalnetro.iptv.widgets.PlayPauseView;

import com.bumptech.glide.request.Request;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import sy.e_lcom.iptv.R;

/** The singers carousel and the songs player against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * Sends a full press, down then up, so a handler acting on either event sees it. It then idles
     * 100 ms so the resulting scroll or screen change is processed before the caller looks at the
     * screen.
     */
    private static void key(AppRunner app, Activity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        app.idle(100);
    }

    /** The name on the carousel card nearest to the list's centre. */
    private static String centre(RecyclerView list) {
        // Works on twice each child's horizontal centre to avoid a division. A card spanning 300
        // to 500 in an 800-wide list scores |300 + 500 - 800| = 0, the exact centre, so it wins
        // over any other card.
        View best = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            if (best == null || Math.abs(c.getLeft() + c.getRight() - list.getWidth())
                    < Math.abs(best.getLeft() + best.getRight() - list.getWidth())) best = c;
        }
        // Returns an empty string while no card is laid out, so a polling caller simply keeps
        // waiting instead of failing on null.
        return best == null ? "" : ((TextView) best.findViewById(R.id.text_singer_name)).getText().toString();
    }

    /** What the image view shows: the address of the image its finished Glide request loaded. */
    private static String shown(ImageView view) {
        // The tag is read as Glide's Request, and only a complete one counts, so an image still
        // loading reads as "". The loaded address comes from the request's "model" field by
        // reflection, and the string concatenation turns a null model into "null" rather than
        // throwing.
        Object request = view.getTag();
        return request instanceof Request && ((Request) request).isComplete() ? "" + ReflectionHelpers.getField(request, "model") : "";
    }

    private static void showsSinger(AppRunner app, RecyclerView list, ImageView bg, String name, String photo) {
        // The expected address uses the same host and port as the backend, so it only matches an
        // image loaded from that server's /images path.
        String url = "http://127.0.0.1:" + AppRunner.PORT + "/images/" + photo;
        // Both the centred name and the background must match at the same poll. A carousel that
        // has moved while the background still shows the previous singer keeps waiting, for up to
        // 10 s.
        app.until(() -> name.equals(centre(list)) && url.equals(shown(bg)), 10000);
    }

    @Test
    public void carouselMovesWithBackgroundAndChosenSongPlays() {
        AppRunner app = new AppRunner();
        SingersActivity singers = app.open("music", SingersActivity.class);
        RecyclerView list = singers.findViewById(R.id.singers_list);
        ImageView bg = singers.findViewById(R.id.bg);
        // Four laid-out cards means the whole singer list is shown, and the wrap-around steps
        // below count on exactly four singers.
        app.until(() -> list.getChildCount() == 4, 10000);
        assertTrue(app.texts().containsAll(List.of("Layla Nour", "Karim Saleh", "Rana Aziz", "Omar Haddad")));
        showsSinger(app, list, bg, "Layla Nour", "singer_1.png");
        key(app, singers, KeyEvent.KEYCODE_DPAD_RIGHT);
        showsSinger(app, list, bg, "Karim Saleh", "singer_2.png");
        // Left from the first singer wraps round to the last.
        key(app, singers, KeyEvent.KEYCODE_DPAD_LEFT);
        // From the second singer (index 1), the first left goes to index 0 and the second wraps to
        // the last, index 3.
        key(app, singers, KeyEvent.KEYCODE_DPAD_LEFT);
        showsSinger(app, list, bg, "Omar Haddad", "singer_4.png");

        // The count is read before choosing, so the check below proves exactly one new fetch of
        // this song's stream whatever the total was before.
        int before = AppRunner.requests("/streams/song_41.mp3");
        key(app, singers, KeyEvent.KEYCODE_DPAD_CENTER);
        SongsActivity songs = app.waitFor(SongsActivity.class);
        app.until(() -> app.texts().containsAll(List.of("Mountain Road", "Festival", "Lullaby")), 10000);
        assertEquals("Omar Haddad", ((TextView) songs.findViewById(R.id.text_songs_singer)).getText().toString());
        ListView songList = songs.findViewById(R.id.list_songs);
        // Clicking position 0 starts the first song of the list.
        songList.performItemClick(songList.getChildAt(0), 0, 0);
        TextView name = songs.findViewById(R.id.text_songName), total = songs.findViewById(R.id.slidepanel_time_total);
        // The total only reads 00:03 once the player knows the stream's length, so this waits for
        // the stream to load, not just for the name to change.
        app.until(() -> "Mountain Road".contentEquals(name.getText()) && "00:03".contentEquals(total.getText()), 10000);
        assertEquals("Omar Haddad", ((TextView) songs.findViewById(R.id.text_songAlb)).getText().toString());
        assertEquals(before + 1, AppRunner.requests("/streams/song_41.mp3"));
        assertTrue(((PlayPauseView) songs.findViewById(R.id.btn_play)).isPlaying());
        // Progress reaching 00:01 shows the stream actually advances, not only that the button
        // reports playing.
        app.until(() -> "00:01".contentEquals(((TextView) songs.findViewById(R.id.slidepanel_time_progress)).getText()), 5000);
    }

    @Test
    public void controlsMoveBetweenSongsPauseShuffleAndAutoPlay() {
        AppRunner app = new AppRunner();
        SingersActivity singers = app.open("music", SingersActivity.class);
        // Waiting for all four cards makes sure the key presses below act on a filled carousel.
        app.until(() -> ((RecyclerView) singers.findViewById(R.id.singers_list)).getChildCount() == 4, 10000);
        // Right, then centre, opens the second singer's songs.
        key(app, singers, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(app, singers, KeyEvent.KEYCODE_DPAD_CENTER);
        SongsActivity songs = app.waitFor(SongsActivity.class);
        ListView list = songs.findViewById(R.id.list_songs);
        app.until(() -> list.getChildCount() == 4, 10000);
        TextView name = songs.findViewById(R.id.text_songName), time = songs.findViewById(R.id.slidepanel_time_progress);
        PlayPauseView play = songs.findViewById(R.id.btn_play);
        // Starting on the second song (position 1) lets the checks below move both forward and
        // backward from the middle of the list.
        list.performItemClick(list.getChildAt(1), 1, 1);
        app.until(() -> "Homecoming".contentEquals(name.getText()), 5000);

        click(app, songs, R.id.btn_forward);
        // Forward from index 1 goes to index 2.
        assertEquals("Blue Sea", name.getText().toString());
        click(app, songs, R.id.btn_backward);
        click(app, songs, R.id.btn_backward);
        click(app, songs, R.id.btn_backward);
        // Three backward steps from index 2 go 1, 0, then wrap to 3, the last song.
        assertEquals("Letters", name.getText().toString());

        // Pause holds the time; play goes on from there.
        click(app, songs, R.id.btn_play);
        assertFalse(play.isPlaying());
        // Idling past one second first lets the label settle on a whole second before the reading
        // that the next 1.5 s must leave unchanged.
        app.idle(1100);
        String held = time.getText().toString();
        app.idle(1500);
        assertEquals(held, time.getText().toString());
        click(app, songs, R.id.btn_play);
        assertTrue(play.isPlaying());
        app.until(() -> !held.contentEquals(time.getText()), 5000);

        // With shuffle, next is another song and not always the following one.
        click(app, songs, R.id.btn_shuffle);
        // This singer's songs in list order, used to tell whether forward went to the following
        // song or jumped.
        List<String> order = List.of("Desert Wind", "Homecoming", "Blue Sea", "Letters");
        boolean jumped = false;
        // Twelve presses make it very unlikely that a random choice lands on the following song
        // every time. Each press must still change the song.
        for (int i = 0; i < 12; i++) {
            int was = order.indexOf(name.getText().toString());
            click(app, songs, R.id.btn_forward);
            int now = order.indexOf(name.getText().toString());
            assertNotEquals(was, now);
            // (was + 1) % 4 is the following song with wrap: from index 3 the following one is
            // index 0.
            jumped |= now != (was + 1) % 4;
        }
        assertTrue(jumped);
        // Shuffle is turned off again so the end-of-song advance below follows list order.
        click(app, songs, R.id.btn_shuffle);

        // At its end a song is followed by the next one; with auto-play off it stops, and play starts it again.
        String last = name.getText().toString(), next = order.get((order.indexOf(last) + 1) % 4);
        app.until(() -> next.contentEquals(name.getText()), 8000);
        click(app, songs, R.id.btn_auto_play);
        // With auto-play off, the song that was moved to plays to its end and the player stops on
        // it instead of advancing.
        app.until(() -> !play.isPlaying(), 8000);
        assertEquals(next, name.getText().toString());
        click(app, songs, R.id.btn_play);
        assertTrue(play.isPlaying());
        app.until(() -> "00:01".contentEquals(time.getText()), 5000);
    }

    @Test
    public void arrowsBeforeTheSingersArriveThenTheCarouselMoves() throws Exception {
        // A latch with count 1 holds the /singers reply until the test counts it down.
        CountDownLatch arrive = new CountDownLatch(1);
        HttpServer slow = AppRunner.slowAt("/singers", arrive);
        try {
            // The backend is switched only after signIn, so signing in happens before the slow
            // server is put in place.
            AppRunner app = new AppRunner().signIn();
            AppRunner.backendAt("http://127.0.0.1:" + slow.getAddress().getPort() + "/");
            SingersActivity singers = app.menu("music", SingersActivity.class);
            RecyclerView list = singers.findViewById(R.id.singers_list);
            // Left and right while the singers are on their way move nothing; once they are shown, right moves.
            key(app, singers, KeyEvent.KEYCODE_DPAD_LEFT);
            key(app, singers, KeyEvent.KEYCODE_DPAD_RIGHT);
            // No card may be laid out while the reply is held, so the arrow keys had nothing to
            // move.
            assertEquals(0, list.getChildCount());
            arrive.countDown();
            ImageView bg = singers.findViewById(R.id.bg);
            showsSinger(app, list, bg, "Layla Nour", "singer_1.png");
            key(app, singers, KeyEvent.KEYCODE_DPAD_RIGHT);
            showsSinger(app, list, bg, "Karim Saleh", "singer_2.png");
        } finally {
            // Counted down again in finally so the server's handler is not left waiting if a check
            // fails early. A second countDown on a latch already at zero does nothing.
            arrive.countDown();
            // Stops with no delay, closing the server's port.
            slow.stop(0);
        }
    }

    /**
     * Clicks the view by id, then idles 100 ms so the click's effect is processed before the
     * caller checks the screen.
     */
    private static void click(AppRunner app, Activity activity, int id) {
        activity.findViewById(id).performClick();
        app.idle(100);
    }
}
