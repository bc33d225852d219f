/*
 * Drives the video screens through AppRunner. kids opens the Kids leaf of the video groups and
 * picks a video, buy presses Buy and confirms the dialog, and shown reads whether a button is
 * visible. played waits for the player, closes it and returns the media URL from its intent. The
 * first test checks the details, the trailer, an unpaid purchase and a free video. The second
 * points the backend at a local HTTP server that answers the purchase as paid, then checks that
 * the video plays and stays bought.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.ui.activities.PlayerActivity;
import co.dalnetro.iptv.ui.activities.VideoDetailsActivity;
import co.dalnetro.iptv.ui.activities.VideoGroupsActivity;
import co.dalnetro.iptv.ui.activities.VideosMenuActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sy.e_lcom.iptv.R;

/** A video's details, trailer and play, and buying it (unpaid, and paid by the test). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {

    /** The media URL the player was opened with; then leaves the player. */
    static String played(AppRunner app) {
        // The player is finished and the runner idles for 300 ms so the caller continues on the
        // previous screen; the URL is then read from the finished activity's intent.
        PlayerActivity player = app.waitFor(PlayerActivity.class);
        player.finish();
        app.idle(300);
        return ((Media) player.getIntent().getSerializableExtra("media")).mediaUrl;
    }

    private static VideoDetailsActivity kids(AppRunner app, String video) {
        app.open("video_groups", VideoGroupsActivity.class);
        VideosTest.click(app, "Kids");
        app.waitFor(VideosMenuActivity.class);
        VideosTest.click(app, video);
        return app.waitFor(VideoDetailsActivity.class);
    }

    private static void buy(AppRunner app) {
        app.current().findViewById(R.id.btn_buy).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm text must quote the price as " 300 " with spaces around it, which matches
        // the ": 300 SYP" checked on the details screen.
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains(" 300 "));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static boolean shown(AppRunner app, int id) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // container also counts as not shown.
        return app.current().findViewById(id).isShown();
    }

    @Test
    public void videoShowsDetailsTrailerAndPlayAndUnpaidBuyFails() {
        AppRunner app = new AppRunner();
        kids(app, "The Little Baker");
        VideosTest.shows(app, List.of("The Little Baker", "A cartoon about a bakery."), List.of());
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith(": 300 SYP")));
        // Before it is bought, a priced video offers no Play button.
        assertFalse(shown(app, R.id.btn_play));
        app.current().findViewById(R.id.btn_play_trailer).performClick();
        assertTrue(played(app).endsWith("/streams/video_trailer_305.mp4"));

        buy(app);
        // The expected text is read from resources so the check holds in any locale; the toast
        // follows a network answer, which is why the wait allows up to 10 s.
        String failed = app.current().getString(R.string.purchase_failed);
        app.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(shown(app, R.id.btn_buy));
        assertFalse(shown(app, R.id.btn_play));

        // A free video offers Play straight away.
        app.current().finish();
        VideosTest.click(app, "Counting Stars");
        // Play may appear only after the details load, so the wait covers both the new screen and
        // the button.
        app.until(() -> app.current() instanceof VideoDetailsActivity && shown(app, R.id.btn_play), 10000);
        assertFalse(shown(app, R.id.btn_buy));
    }

    @Test
    public void paidAnswerPlaysTheVideoAndKeepsItBought() throws Exception {
        // This test's own server answers the purchase as paid.
        HttpServer paid = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        paid.createContext("/videos/305/purchase", x -> {
            byte[] body = ("{\"id\":305,\"purchased\":true,\"media_url\":\"http://x/streams/video_305.mp4\"}").getBytes();
            // Only POST gets 200; any other method gets 405, so a purchase sent with another verb
            // fails the test.
            x.sendResponseHeaders(x.getRequestMethod().equals("POST") ? 200 : 405, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        paid.start();
        try {
            AppRunner app = new AppRunner();
            VideoDetailsActivity before = kids(app, "The Little Baker");
            // The backend is switched after the details are shown, so calls made from here on, the
            // purchase among them, go to this server.
            AppRunner.backendAt("http://127.0.0.1:" + paid.getAddress().getPort() + "/");
            buy(app);
            assertTrue(played(app).endsWith("/streams/video_305.mp4"));
            assertEquals(app.current().getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());
            // Back from the player, the screen shows again and still knows the video is bought.
            app.until(() -> app.current() instanceof VideoDetailsActivity && app.current() != before, 5000);
            assertTrue(shown(app, R.id.btn_play));
            assertFalse(shown(app, R.id.btn_buy));
        } finally {
            // A delay of 0 stops the server at once, whether or not the test passed.
            paid.stop(0);
        }
    }
}
