/*
 * Drives the radio screen through AppRunner and checks the channel name, the play/pause button's
 * icon and enabled state, and per-stream request counts. Live players are counted by the number of
 * ExoPlayer playback threads, compared to a count taken before the test, so leftover threads from
 * elsewhere do not matter. Two tests put their own HttpServer on a free local port to answer with
 * an empty list or a held reply. One test points the backend at a refused port to reach the
 * no-connection screen and its retry button.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import co.dalnetro.iptv.adapters.MainNavAdapter;
import co.dalnetro.iptv.ui.activities.MainActivity;
import co.dalnetro.iptv.ui.radio.RadioActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The radio screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioTest {

    private static int icon(ImageButton button) {
        // Resource id the button's current drawable was created from, which tells the play icon
        // from the pause icon.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** Waits until the channel is shown and its stream plays (the button is enabled again). */
    private static void playing(AppRunner app, RadioActivity radio, String name) {
        TextView shown = radio.findViewById(R.id.text_channel_name);
        ImageButton button = radio.findViewById(R.id.ib_playpause);
        // A channel counts as playing only when its name is shown, the button is enabled again and
        // it shows the pause icon, all at the same poll.
        app.until(() -> name.contentEquals(shown.getText()) && button.isEnabled()
                && icon(button) == R.drawable.ic_pause_black_24dp, 10000);
    }

    /** The playback threads of the live players (each player has one until it is released). */
    private static long players() {
        // Counts live threads named "ExoPlayer:Playback". Callers compare the result with a count
        // taken at the start, never with an absolute number.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("ExoPlayer:Playback")).count();
    }

    @Test
    public void listsChannelsPlaysFirstSwitchesAndToggles() {
        // The server is started before the baseline counts are taken, so they are read against the
        // running server.
        AppRunner.ensureServer();
        long players = players();
        // Request totals per stream before the test. Later checks expect exact increments over
        // these numbers.
        int jasmine = AppRunner.requests("/streams/radio_jasmine.mp3"), city = AppRunner.requests("/streams/radio_city.mp3");
        AppRunner app = new AppRunner();
        RadioActivity radio = app.open("radio", RadioActivity.class);
        playing(app, radio, "Jasmine FM");
        assertTrue(app.texts().containsAll(List.of("Jasmine FM", "City FM", "Classic Arabic", "News Radio")));
        assertEquals(jasmine + 1, AppRunner.requests("/streams/radio_jasmine.mp3"));
        // At the TV size, the name and the play/pause button stand clear above the station strip.
        int[] playPause = new int[2], strip = new int[2];
        radio.findViewById(R.id.ib_playpause).getLocationInWindow(playPause);
        radio.findViewById(R.id.view_nav).getLocationInWindow(strip);
        // The button's bottom edge, in window coordinates, may not go below the strip's top edge.
        assertTrue(playPause[1] + radio.findViewById(R.id.ib_playpause).getHeight() <= strip[1]);

        ((View) app.viewWithText("City FM").getParent()).performClick();
        playing(app, radio, "City FM");
        assertEquals(city + 1, AppRunner.requests("/streams/radio_city.mp3"));

        // The button shows pause while a channel plays: pressing it pauses, pressing again plays.
        ImageButton button = radio.findViewById(R.id.ib_playpause);
        button.performClick();
        app.idle(300);
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(button));
        // Pausing makes no new request for the stream.
        assertEquals(city + 1, AppRunner.requests("/streams/radio_city.mp3"));
        button.performClick();
        playing(app, radio, "City FM");
        // Playing again fetches the stream once more, so the count rises to two over the start.
        assertEquals(city + 2, AppRunner.requests("/streams/radio_city.mp3"));

        // Only the playing channel holds a player, and leaving the screen releases it.
        app.until(() -> players() == players + 1, 5000);
        radio.onBackPressed();
        app.until(radio::isDestroyed, 5000).until(() -> players() == players, 5000);
    }

    @Test
    public void backJustAsTheStationsShowPlaysNothing() {
        AppRunner.ensureServer();
        long players = players();
        AppRunner app = new AppRunner();
        RadioActivity radio = app.open("radio", RadioActivity.class);
        // Back is pressed as soon as the strip is visible, before its stations are filled in.
        app.until(() -> radio.findViewById(R.id.view_nav).isShown(), 10000);
        // Back before the strip's delayed fill: the fill and its playback are skipped.
        radio.onBackPressed();
        app.idle(1000);
        assertTrue(app.current() instanceof MainActivity);
        // At most the baseline count: no player was started for the closed screen.
        assertTrue(players() <= players);
    }

    @Test
    public void noStationsShowsAnEmptyStrip() throws Exception {
        // Port 0 takes any free port, and a backlog of 0 leaves the system default.
        HttpServer none = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        none.createContext("/radio", x -> {
            x.getResponseHeaders().set("Content-Type", "application/json");
            // A length of 2 matches the two bytes of "[]".
            x.sendResponseHeaders(200, 2);
            x.getResponseBody().write("[]".getBytes());
            x.close();
        });
        none.start();
        try {
            AppRunner app = new AppRunner().signIn();
            AppRunner.backendAt("http://127.0.0.1:" + none.getAddress().getPort() + "/");
            RadioActivity radio = app.menu("radio", RadioActivity.class);
            // The strip shows with no station in it, and the screen stays.
            app.idle(1000);
            assertTrue(radio.findViewById(R.id.view_nav).isShown());
            // An empty station list lays out no rows and leaves the channel name blank.
            assertEquals(0, ((RecyclerView) radio.findViewById(R.id.recycler_nav)).getChildCount());
            assertEquals("", ((TextView) radio.findViewById(R.id.text_channel_name)).getText().toString());
            assertSame(radio, app.current());
        } finally {
            none.stop(0);
        }
    }

    @Test
    public void backBeforeTheAnswerThenRefusedConnectionShowsNoInternetAndRetryLoads() throws Exception {
        AppRunner app = new AppRunner().signIn();
        RecyclerView menu = app.current().findViewById(R.id.main_nav_list);
        app.until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, 10000);
        int radioItem = 0;
        while (!"radio".equals(((MainNavAdapter) menu.getAdapter()).getItems().get(radioItem).getType())) radioItem++;
        // Copied into a variable that is never reassigned, so the lambdas below can capture it.
        int position = radioItem;
        menu.scrollToPosition(position);
        // Scrolling creates the item's view holder. The wait makes sure it exists before its view
        // is clicked.
        app.until(() -> menu.findViewHolderForAdapterPosition(position) != null, 5000);

        // Back before the stations arrive: the answer, held until the screen is gone, is ignored.
        CountDownLatch left = new CountDownLatch(1);
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        held.createContext("/", x -> {
            try {
                // The handler blocks every request until the latch opens, then answers 503 with no
                // body (length -1).
                left.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            x.sendResponseHeaders(503, -1);
            x.close();
        });
        held.start();
        try {
            AppRunner.backendAt("http://127.0.0.1:" + held.getAddress().getPort() + "/");
            menu.findViewHolderForAdapterPosition(position).itemView.performClick();
            RadioActivity leaving = app.waitFor(RadioActivity.class);
            leaving.onBackPressed();
            app.until(leaving::isDestroyed, 5000);
            // The reply is released only after the screen is destroyed. The screen that follows
            // must still be the main menu.
            left.countDown();
            app.idle(500);
            assertTrue(app.current() instanceof MainActivity);
        } finally {
            held.stop(0);
        }

        // Port 1 on the local host refuses the connection, which leads to the no-connection
        // message.
        AppRunner.backendAt("http://127.0.0.1:1/");
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        RadioActivity radio0 = app.waitFor(RadioActivity.class);
        String message = radio0.getString(R.string.no_internet_connection);
        app.until(() -> app.viewWithText(message) != null, 10000);
        AppRunner.backendAt(null);
        // The current screen is read again because the no-connection state may have replaced the
        // activity found above.
        RadioActivity radio = (RadioActivity) app.current();
        radio.findViewById(R.id.btn_retry).performClick();
        playing(app, radio, "Jasmine FM");
        assertNull(app.viewWithText(radio.getString(R.string.no_internet_connection)));
        assertTrue(app.texts().containsAll(List.of("City FM", "Classic Arabic", "News Radio")));
    }
}
