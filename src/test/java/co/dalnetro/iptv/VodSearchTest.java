/*
 * Drives the VOD search screen opened from the main page: it types queries letter by letter, waits
 * for result titles, then checks which result rows are visible and which /vod/search requests were
 * sent. shownRows turns the visible rows into their indexes in ROWS, type imitates fast typing,
 * and searches keeps only the search requests made after a given count. Together they show that
 * debouncing sends one request per finished word and none for an emptied field.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import co.dalnetro.iptv.vod.ui.activities.VODsNewActivity;
import co.dalnetro.iptv.vod.ui.activities.VODsSearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sy.e_lcom.iptv.R;

/** VOD search from the main page, debounced, showing only the rows with results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VodSearchTest {

    /**
     * The order matters because shownRows reports positions in this array: 1 and 2 are series and
     * programmes, and 5 is plays.
     */
    private static final int[] ROWS = {R.id.vodSearchResMovies, R.id.vodSearchResSeries, R.id.vodSearchResPrograms,
            R.id.vodSearchResArabicMovies, R.id.vodSearchResArabicSeries, R.id.vodSearchResPlays, R.id.vodSearchResShortMovies};

    private static List<Integer> shownRows(VODsSearchActivity search) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < ROWS.length; i++) if (search.findViewById(ROWS[i]).getVisibility() == View.VISIBLE) out.add(i);
        return out;
    }

    private static void type(EditText field, String text) {
        // Keys 30 ms apart, well within the 300 ms debounce (the looper need not run meanwhile).
        for (int i = 1; i <= text.length(); i++) {
            // Each prefix is set on its own ("c", "ci", "cit"), so every keystroke changes the
            // text and restarts the debounce, and only the last prefix should be searched.
            field.setText(text.substring(0, i));
            AppRunner.sleep(30);
        }
    }

    private static List<String> searches(int from) {
        List<String> out = new ArrayList<>(AppRunner.requests());
        // The requests before from were made while opening the page, so they are cut off before
        // the non-search requests are removed from the copy.
        out = out.subList(from, out.size());
        out.removeIf(r -> !r.startsWith("/vod/search"));
        return out;
    }

    @Test
    public void typedQueryShowsOnlyRowsWithResults() {
        AppRunner app = new AppRunner();
        app.open("vod", VODsNewActivity.class).findViewById(R.id.vodSearchIV).performClick();
        VODsSearchActivity search = app.waitFor(VODsSearchActivity.class);
        EditText field = search.findViewById(R.id.vodSearchET);
        // Taken after the search screen is open, so only requests caused by typing are counted.
        int before = AppRunner.requests().size();

        // Typed quickly, only the whole word is searched: a series and a programme.
        type(field, "cit");
        app.until(() -> app.viewWithText("City of Glass") != null, 10000);
        // Only the series and programmes rows have results for "cit"; the movie, Arabic, plays and
        // short-movie rows stay hidden.
        assertEquals(Arrays.asList(1, 2), shownRows(search));
        List<String> texts = app.texts();
        assertEquals(Arrays.asList(search.getString(R.string.vod_tabtitle_series), "City of Glass",
                search.getString(R.string.vod_tabtitle_programmes), "Old Cities"), texts.subList(texts.size() - 4, texts.size()));

        // A new query replaces the rows; an emptied field asks for nothing.
        type(field, "clock");
        app.until(() -> app.viewWithText("The Clockmaker") != null, 10000);
        assertEquals(Arrays.asList(5), shownRows(search));
        field.setText("");
        // 800 ms is well past the 300 ms debounce, so a search for the empty text would already
        // have been sent; the rows for "clock" stay as they were.
        app.idle(800);
        assertEquals(Arrays.asList(5), shownRows(search));
        // Two requests in all: the prefixes "c", "ci", "cl", "clo" and "cloc" were never sent, and
        // neither was the empty field.
        assertEquals(Arrays.asList("/vod/search?q=cit", "/vod/search?q=clock"), searches(before));
    }
}
