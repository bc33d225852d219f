/*
 * Opens the VOD main page, follows the "More" link of the "Rented movies" row and checks the list
 * title, the first two items and the pages fetched while scrolling through the list. The request
 * count is taken before the page opens, so only this test's requests to /vod/movies/rented are
 * compared.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.dalnetro.iptv.vod.ui.activities.VODsRentedMoreActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sy.e_lcom.iptv.R;

/** "More" of the rented row pages the user's rented items of the type 30 at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VodRentedTest {

    @Test
    public void rentedMorePagesToTheEnd() {
        AppRunner app = new AppRunner();
        int before = AppRunner.requests().size();
        app.open("vod", co.dalnetro.iptv.vod.ui.activities.VODsNewActivity.class);
        VodGenreTest.clickMore(app, "Rented movies");
        VODsRentedMoreActivity rented = app.waitFor(VODsRentedMoreActivity.class);
        assertEquals("Rented movies", ((TextView) rented.findViewById(R.id.vodMoreListTitleTV)).getText().toString());
        RecyclerView list = rented.findViewById(R.id.vodMoreListsRV);
        // 36 of demo's 39 rented items are movies, in the order rented.
        app.until(() -> list.getAdapter().getItemCount() > 0, 10000);
        // The first text is skipped; the next two are the first rented movies, in the order they
        // were rented.
        assertEquals(Arrays.asList("Harbour Lights", "Drama Archive No. 1"), app.texts().subList(1, 3));
        // With 30 items per page, 36 items need two requests: page 1 brings items 1 to 30 and page
        // 2 the remaining 6, which is why only "1" and "2" are expected below.
        VodGenreTest.pageThrough(app, list, 30, 36);
        assertEquals(Arrays.asList("1", "2"), VodGenreTest.pages(before, "/vod/movies/rented"));
    }
}
