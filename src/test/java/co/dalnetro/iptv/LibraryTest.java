package co.dalnetro.iptv;

import static org.junit.Assert.*;

import co.dalnetro.iptv.ui.activities.LibraryActivity;
import co.dalnetro.iptv.ui.activities.VideoDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The user's library from the stand-in; a purchased video opens with Play. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void libraryListsTheUsersVideosWhichOpenTheirDetails() {
        AppRunner app = new AppRunner();
        app.open("library", LibraryActivity.class);
        VideosTest.shows(app, List.of("Wild Coasts"), List.of("Mountain Seasons", "The Little Baker"));
        // A bought video's title is laid out beside its logo and check mark.
        app.until(() -> app.viewWithText("Wild Coasts").getWidth() > 0, 5000);
        VideosTest.click(app, "Wild Coasts");
        VideoDetailsActivity details = app.waitFor(VideoDetailsActivity.class);
        VideosTest.shows(app, List.of("Wild Coasts", "Life along the Mediterranean shore."), List.of());
        // Not free, but purchased: Play, no Buy.
        assertTrue(details.findViewById(R.id.btn_play).isShown());
        assertFalse(details.findViewById(R.id.btn_buy).isShown());
        details.findViewById(R.id.btn_play).performClick();
        assertTrue(VideoDetailsTest.played(app).endsWith("/streams/video_301.mp4"));
    }
}
