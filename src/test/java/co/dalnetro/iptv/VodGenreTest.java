/*
 * Runs at a 1280x720 landscape size, so each row holds a fixed number of cells. pages reads the
 * request log kept by AppRunner to list the pages asked for on a path. clickMore and clickLast
 * click a list's last cell after scrolling it into view, and pageThrough scrolls a paged list to
 * its end until each expected count arrives. The first test opens a genre from the VOD page,
 * checks its year rows and item types, then opens "more" for 2016 and pages through 30, 60 and 65
 * items. The second sets an unknown token and checks that the loader hides.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import co.dalnetro.iptv.vod.ui.activities.VODsGridCatsActivity;
import co.dalnetro.iptv.vod.ui.activities.VODsMoreActivity;
import co.dalnetro.iptv.vod.ui.activities.VODsNewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sy.e_lcom.iptv.R;

/** A genre of the VOD main page by year, and "more" of a year paged 30 at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VodGenreTest {

    /** The pages asked for since {@code from} on the given path. */
    static List<String> pages(int from, String path) {
        List<String> out = new ArrayList<>();
        List<String> all = AppRunner.requests();
        for (String r : all.subList(from, all.size())) {
            // Keeps only requests on exactly this path with a query and takes their page number;
            // one without limit=30 gets a trailing "!", so "?page=2&limit=30" gives "2" and
            // "?page=2&limit=20" gives "2!".
            if (r.startsWith(path + "?")) out.add(r.replaceAll(".*[?&]page=(\\d+).*", "$1") + (r.contains("limit=30") ? "" : "!"));
        }
        return out;
    }

    /** On the VOD main page, clicks the last ("more") cell of the row with the given title. */
    static void clickMore(AppRunner app, String rowTitle) {
        app.until(() -> app.viewWithText(rowTitle) != null, 15000);
        ViewGroup row = (ViewGroup) app.viewWithText(rowTitle).getParent();
        // The title view's parent is the row; the row's second child wraps the list as its first
        // child.
        clickLast(app, (RecyclerView) ((ViewGroup) row.getChildAt(1)).getChildAt(0));
    }

    static void clickLast(AppRunner app, RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // A view holder exists only once the scrolled item is laid out, hence the wait before
        // clicking.
        app.until(() -> list.findViewHolderForAdapterPosition(last) != null, 5000);
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
    }

    /** Scrolls a paged list to its end until it holds each count in turn, then checks it stays. */
    static void pageThrough(AppRunner app, RecyclerView list, int... counts) {
        for (int count : counts) {
            app.until(() -> list.getAdapter().getItemCount() == count, 10000);
            // Scrolling to the last held item, e.g. position 29 when 30 are held, is what brings
            // the next count.
            list.scrollToPosition(count - 1);
        }
        // After the last count, 1.5 s of idling gives any further page load time to arrive, so the
        // check catches a list that keeps growing.
        app.idle(1500);
        assertEquals(counts[counts.length - 1], list.getAdapter().getItemCount());
    }

    @Test
    public void genreShowsOneRowPerYearAndMorePagesThatYear() {
        AppRunner app = new AppRunner();
        // Requests logged before this index belong to earlier work, so the later checks skip them.
        int before = AppRunner.requests().size();
        app.open("vod", VODsNewActivity.class);
        clickMore(app, "Drama");
        VODsGridCatsActivity cats = app.waitFor(VODsGridCatsActivity.class);
        RecyclerView grid = cats.findViewById(R.id.vodGenersListsRV);
        // Waits until every item has a child view, so texts() sees the whole grid.
        app.until(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() == grid.getAdapter().getItemCount(), 10000);
        // 1280 px hold 9 cells: 2018 has 2 movies; 2016 (65 movies) fills its row with 8 and "more".
        List<String> expected = new ArrayList<>(Arrays.asList("Drama", "2018", "Northern Star", "Harbour Lights", "2016"));
        // Adds numbers 65 down to 58, eight movies, so the list runs newest first.
        for (int n = 65; n > 57; n--) expected.add("Drama Archive No. " + n);
        expected.add(cats.getString(R.string.more));
        assertEquals(expected, app.texts());
        // The types follow the grid's 13 items: 0 for each year header, 1 for each movie and 2 for
        // the more cell; "Drama" is the screen title and has no type.
        assertEquals(Arrays.asList(0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 2), types(grid));

        clickLast(app, grid);
        VODsMoreActivity more = app.waitFor(VODsMoreActivity.class);
        assertEquals("Drama \\ 2016", ((android.widget.TextView) more.findViewById(R.id.vodMoreListTitleTV)).getText().toString());
        RecyclerView list = more.findViewById(R.id.vodMoreListsRV);
        // 65 arrives as 30 + 30 + 5, which takes three pages.
        pageThrough(app, list, 30, 60, 65);
        assertEquals("Drama Archive No. 1", app.texts().get(app.texts().size() - 1));
        // The genre's years are requested once, for genre 2.
        assertEquals(Arrays.asList("/vod/movies/genres/2/years"), AppRunner.requests().stream().skip(before)
                .filter(r -> r.startsWith("/vod/movies/genres/") && r.endsWith("/years")).collect(java.util.stream.Collectors.toList()));
        // Pages 1 to 3 with no "!" means every request carried limit=30.
        assertEquals(Arrays.asList("1", "2", "3"), pages(before, "/vod/movies/genres/2/years/2016"));
    }

    @Test
    public void refusedGenreLoadHidesTheLoader() {
        AppRunner app = new AppRunner();
        app.open("vod", VODsNewActivity.class);
        app.until(() -> app.viewWithText("Drama") != null, 15000);
        // The stand-in refuses calls with an unknown token.
        co.dalnetro.iptv.app.AppManager.getInstance().setToken("expired");
        clickMore(app, "Drama");
        VODsGridCatsActivity cats = app.waitFor(VODsGridCatsActivity.class);
        app.until(() -> cats.findViewById(R.id.loading).getVisibility() == android.view.View.GONE, 10000);
        // The loader ends hidden and the grid visible though empty, with only the title text left.
        assertEquals(android.view.View.VISIBLE, cats.findViewById(R.id.vodGenersListsRV).getVisibility());
        assertEquals(Arrays.asList("Drama"), app.texts());
    }

    private static List<Integer> types(RecyclerView grid) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) out.add(grid.getAdapter().getItemViewType(i));
        return out;
    }
}
