/*
 * Runs the row, cards, card, end and visit helpers of VodMainPageTest against the VOD page shown
 * as a single list. The first test checks the four slides and the rented row, and that opening the
 * page makes exactly one movie-list request. It then opens item, search, rented-more and genre
 * screens from slides, cards and the tab rows, scrolling to the last row so Comedy is built. The
 * second test holds the featured answer on a slow server until a tab is chosen, releases it, and
 * checks that the selected tab and the shown rented row agree.
 */
package co.dalnetro.iptv;

import static co.dalnetro.iptv.VodMainPageTest.*;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import co.dalnetro.iptv.vod.ui.activities.*;

import com.glide.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The VOD page as one list (the header, then the rows of the chosen type). */
@RunWith(RobolectricTestRunner.class)
public class VodGridPageTest {

    @Test
    public void showsFeaturedAndListsAndOpensScreens() {
        AppRunner app = new AppRunner();
        // requests(path) returns a count; it is taken before opening so the check below counts
        // only this page's calls.
        int movies = AppRunner.requests("/vod/movies/lists");
        VODsGridActivity page = app.open("vod_grid", VODsGridActivity.class);
        // until returns the runner, so the 500 ms idle runs once the row has more than two cards.
        app.until(() -> row(app, "Rented movies") != null && row(app, "Rented movies").getChildCount() > 2, 15000).idle(500);
        SliderLayout slider = page.findViewById(R.id.vodSlider);
        assertEquals(4, slider.getPagerView().getAdapter().getCount());
        assertEquals(List.of("Harbour Lights", "Drama Archive No. 1"), cards(row(app, "Rented movies"), 2));
        assertEquals(movies + 1, AppRunner.requests("/vod/movies/lists"));  // the header's own first-tab selection loads nothing

        slider.getPagerView().setCurrentItem(0, false);  // the slides cycle
        visit(app, slider.getPagerView(), VODsMediaItemActivity.class, "Iron Valley");
        visit(app, card(row(app, "Rented movies"), "Harbour Lights"), VODsMediaItemActivity.class, "Harbour Lights");
        visit(app, page.findViewById(R.id.vodSearchIV), VODsSearchActivity.class, null);

        ((TabLayout) page.findViewById(R.id.vodTabLayout)).getTabAt(1).select();
        // The row holds two cards, so end then picks its last one, the more tile.
        app.until(() -> row(app, "Rented series") != null && row(app, "Rented series").getChildCount() == 2, 10000);
        visit(app, end(app, row(app, "Rented series")), VODsRentedMoreActivity.class, "City of Glass");
        RecyclerView lists = page.findViewById(R.id.mediaListsRV);
        // A RecyclerView lays out only items near the visible area, so the Comedy row is built
        // only after scrolling to the end.
        lists.scrollToPosition(lists.getAdapter().getItemCount() - 1);
        app.until(() -> row(app, "Comedy") != null && row(app, "Comedy").getChildCount() == 2, 10000);
        // Asking for 3 cards gives 2 because the row holds one title and More.
        assertEquals(List.of("Family Table", "More"), cards(row(app, "Comedy"), 3));
        visit(app, end(app, row(app, "Comedy")), VODsGridCatsActivity.class, "Comedy");
    }

    @Test
    public void slidesArrivingAfterATabIsChosenLeaveTabAndListsAgreeing() throws Exception {
        CountDownLatch arrive = new CountDownLatch(1);
        // Answers on this path are held until the latch is counted down.
        HttpServer slow = AppRunner.slowAt("/vod/featured", arrive);
        try {
            AppRunner app = new AppRunner().signIn();
            AppRunner.backendAt("http://127.0.0.1:" + slow.getAddress().getPort() + "/");
            VODsGridActivity page = app.menu("vod_grid", VODsGridActivity.class);
            app.until(() -> row(app, "Rented movies") != null, 15000).idle(500);
            ((TabLayout) page.findViewById(R.id.vodTabLayout)).getTabAt(1).select();
            app.until(() -> row(app, "Rented series") != null, 10000);
            // The slides come late; the header shown with them and the lists show the same type.
            arrive.countDown();
            // Four slides show that the late answer has been handled; the idle lets the page
            // settle before the tab is read.
            app.until(() -> ((SliderLayout) page.findViewById(R.id.vodSlider)).getPagerView().getAdapter().getCount() == 4, 10000).idle(500);
            TabLayout tabs = page.findViewById(R.id.vodTabLayout);
            // Either tab may be selected after the slides arrive; the test requires only that the
            // lists match it.
            String shown = tabs.getSelectedTabPosition() == 0 ? "Rented movies" : "Rented series";
            String other = tabs.getSelectedTabPosition() == 0 ? "Rented series" : "Rented movies";
            app.until(() -> row(app, shown) != null && row(app, other) == null, 10000);
        } finally {
            // Counting down again releases a request still held if the test failed early.
            arrive.countDown();
            slow.stop(0);
        }
    }
}
