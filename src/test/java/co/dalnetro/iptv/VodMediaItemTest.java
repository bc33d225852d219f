/*
 * Reaches one VOD item from the VOD page and checks what it shows and plays. plays clicks a view,
 * checks the media URL from the player's intent, finishes the player and waits for the item
 * screen. episodes sums up the episode list as its count and its first card. The tests cover a
 * series with seasons whose chosen season survives the refetch after playing, a related priced
 * series offering Buy, a movie whose rent fails while its trailer still plays, and Back pressed
 * while the refetch after the trailer is held on a slow server.
 */
package co.dalnetro.iptv;

import static co.dalnetro.iptv.VodMainPageTest.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.ui.activities.PlayerActivity;
import co.dalnetro.iptv.vod.ui.activities.*;

import com.glide.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sy.e_lcom.iptv.R;

/** One VOD item, reached from the VOD main page. */
@RunWith(RobolectricTestRunner.class)
public class VodMediaItemTest {

    /** Clicks; the player gets the URL ending so; closes it. */
    static void plays(AppRunner app, View view, String urlEnd) {
        view.performClick();
        PlayerActivity player = app.waitFor(PlayerActivity.class);
        String url = ((Media) player.getIntent().getSerializableExtra("media")).mediaUrl;
        // The URL is its own failure message, so a mismatch shows it.
        assertTrue(url, url.endsWith(urlEnd));
        player.finish();
        // Waits for the item screen again so the caller's next step acts on it.
        app.waitFor(VODsMediaItemActivity.class);
    }

    /** The episode count and the first episode shown. */
    static String episodes(VODsMediaItemActivity item) {
        RecyclerView list = item.findViewById(R.id.vodEpisodeRV);
        // Gives e.g. "6 [Season 1 - 1]": the count, a space, then the list form of one card.
        return list.getAdapter().getItemCount() + " " + cards(list, 1);
    }

    /** Opens the first featured item of the VOD main page's slider. */
    static VODsMediaItemActivity firstFeatured(AppRunner app, VODsNewActivity page) {
        app.until(() -> app.viewWithText("Iron Valley") != null, 15000);
        SliderLayout slider = page.findViewById(R.id.vodSlider);
        // Item 0 is set so the click opens the first featured item, Iron Valley.
        slider.getPagerView().setCurrentItem(0, false);
        slider.performClick();
        return app.waitFor(VODsMediaItemActivity.class);
    }

    @Test
    public void seriesShowsSeasonsEpisodesPlaysAndKeepsTheSeasonOnRefresh() {
        AppRunner app = new AppRunner();
        VODsNewActivity page = app.open("vod", VODsNewActivity.class);
        ((TabLayout) page.findViewById(R.id.vodTabLayout)).getTabAt(1).select();
        app.until(() -> row(app, "Rented series") != null && row(app, "Rented series").getChildCount() == 2, 15000);
        card(row(app, "Rented series"), "City of Glass").performClick();
        VODsMediaItemActivity item = app.waitFor(VODsMediaItemActivity.class);
        // Season 1 has six episodes; the list fills after the item loads, hence the wait.
        app.until(() -> episodes(item).equals("6 [Season 1 - 1]"), 10000);
        assertTrue(app.texts().containsAll(List.of("City of Glass", "Directors: Rami Saad", "Season 1", "Season 2", "Play")));

        card(item.findViewById(R.id.vodSeasonListRV), "Season 2").performClick();
        app.until(() -> episodes(item).equals("4 [Season 2 - 1]"), 10000);
        // The count is taken before playing so the refetch that follows the return can be seen.
        int refreshes = AppRunner.requests("/vod/media/106");
        plays(app, item.findViewById(R.id.vodMediaPlayBTN), "/streams/episode_5201.mp4");
        // Back from the player the item is fetched again; the chosen season stays.
        app.until(() -> AppRunner.requests("/vod/media/106") > refreshes, 10000).idle(500);
        app.until(() -> episodes(item).equals("4 [Season 2 - 1]"), 10000);
        plays(app, item.findViewById(R.id.vodMediaTrailerBTN), "/streams/trailer_106.mp4");

        // A priced series not rented: episodes without streams, so play offers to rent.
        card(item.findViewById(R.id.vodMediaRelatedRV), "Coastline").performClick();
        // The current screen must differ from item, and "Buy" on it shows that play leads to
        // renting.
        app.until(() -> app.current() != item && app.texts().containsAll(List.of("Coastline", "Season 1 - 1", "Buy")), 10000);
    }

    @Test
    public void movieShowsRelatedItemsAndRentIsUnpaid() {
        AppRunner app = new AppRunner();
        VODsNewActivity page = app.open("vod", VODsNewActivity.class);
        VODsMediaItemActivity item = firstFeatured(app, page);
        app.until(() -> app.texts().contains("The Last Caravan"), 10000);
        assertTrue(app.texts().containsAll(List.of("Iron Valley", "2019-08-20", "118 min", "★ 4", "(530)", "Buy")));
        // A movie shows no seasons list.
        assertFalse(item.findViewById(R.id.vodSeasonsListContainer).isShown());

        item.findViewById(R.id.vodMediaPlayBTN).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until(() -> "Purchase failed".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertTrue(app.texts().contains("Buy"));
        plays(app, item.findViewById(R.id.vodMediaTrailerBTN), "/streams/trailer_102.mp4");
    }

    @Test
    public void backBeforeTheRefreshArrivesShowsTheVodPage() throws Exception {
        CountDownLatch arrive = new CountDownLatch(1);
        // Answers for item 102, the first featured item, are held until the latch counts down.
        HttpServer slow = AppRunner.slowAt("/vod/media/102", arrive);
        try {
            AppRunner app = new AppRunner();
            VODsNewActivity page = app.open("vod", VODsNewActivity.class);
            VODsMediaItemActivity item = firstFeatured(app, page);
            // The backend is switched after the item has opened, so only its refetch after the
            // trailer is held.
            AppRunner.backendAt("http://127.0.0.1:" + slow.getAddress().getPort() + "/");
            // Back from the trailer the refresh is held; Back again leaves before it arrives.
            plays(app, item.findViewById(R.id.vodMediaTrailerBTN), "/streams/trailer_102.mp4");
            item.onBackPressed();
            // The wait on isDestroyed makes sure the item is gone before the held answer is
            // released.
            app.until(item::isDestroyed, 5000);
            arrive.countDown();
            // Gives the late answer time to arrive; it must not bring the item back.
            app.idle(1000);
            assertSame(page, app.current());
        } finally {
            // Releases the held answer if the test failed before doing so.
            arrive.countDown();
            slow.stop(0);
        }
    }
}
