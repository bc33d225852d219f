/*
 * Holds the helpers that the VOD tests share. row finds a row's list from its title view, text
 * returns the first non-empty visible text under a view, depth first, and cards and card read the
 * laid-out cards. end scrolls to a list's last card, and visit clicks, waits for a screen, closes
 * it and waits for the page to return. page opens the VOD page and waits until the Action row has
 * three cards. The tests check the featured slides and rows, open screens from them, switch to the
 * series tab, and check that a refused load leaves no old rows.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.vod.ui.activities.*;

import com.glide.slider.library.SliderLayout;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The VOD main page from the main menu, on the stand-in's data for demo. */
@RunWith(RobolectricTestRunner.class)
public class VodMainPageTest {

    /** The list of the shown row with this title. */
    static RecyclerView row(AppRunner app, String title) {
        View t = app.viewWithText(title);
        // The title's parent is taken as the row, whose second child wraps the list as its first
        // child; null means no row with that title is shown.
        return t == null ? null : (RecyclerView) ((ViewGroup) ((ViewGroup) t.getParent()).getChildAt(1)).getChildAt(0);
    }

    static String text(View v) {
        // A view that is not shown yields null, so hidden labels are skipped.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        String s = null;
        // Stops at the first child that yields a text, so a card's first visible label stands for
        // the whole card.
        for (int i = 0; v instanceof ViewGroup && s == null && i < ((ViewGroup) v).getChildCount(); i++) s = text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    static List<String> cards(ViewGroup list, int n) {
        List<String> out = new ArrayList<>();
        // Reads at most n children, and only laid-out cards count, not all adapter items.
        for (int i = 0; i < Math.min(n, list.getChildCount()); i++) out.add(text(list.getChildAt(i)));
        return out;
    }

    static View card(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) if (title.equals(text(list.getChildAt(i)))) return list.getChildAt(i);
        // The error lists up to 99 cards so a missing title shows what was there.
        throw new AssertionError(title + " not in " + cards(list, 99));
    }

    /** The last card of a list (a row's "more" tile), scrolled into view. */
    static View end(AppRunner app, RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        app.until(() -> list.findViewHolderForAdapterPosition(last) != null, 5000);
        return list.findViewHolderForAdapterPosition(last).itemView;
    }

    /** Clicks, waits for the screen showing the text, and goes back to the page. */
    static void visit(AppRunner app, View view, Class<? extends Activity> screen, String shows) {
        Activity page = app.current();
        view.performClick();
        app.waitFor(screen);
        // A null shows skips the text check; until returns the runner, so current() is the opened
        // screen.
        app.until(() -> shows == null || app.texts().contains(shows), 10000).current().finish();
        // Waits for the same page instance, so a page that is recreated on return fails the visit.
        app.until(() -> app.current() == page, 10000);
    }

    static VODsNewActivity page(AppRunner app) {
        VODsNewActivity page = app.open("vod", VODsNewActivity.class);
        // The three cards are two titles and the More tile.
        app.until(() -> row(app, "Action") != null && row(app, "Action").getChildCount() == 3, 15000);
        return page;
    }

    @Test
    public void showsFeaturedAndTheTypesListsAndOpensScreens() {
        AppRunner app = new AppRunner();
        VODsNewActivity page = page(app);
        ViewPager slides = ((SliderLayout) page.findViewById(R.id.vodSlider)).getPagerView();
        slides.setCurrentItem(0, false);
        app.idle(100);
        // With the pager on item 0, Iron Valley is among the first three laid-out slides.
        assertTrue(slides.getAdapter().getCount() == 4 && cards(slides, 3).contains("Iron Valley"));  // featured
        assertEquals(List.of("Harbour Lights", "Drama Archive No. 1"), cards(row(app, "Rented movies"), 2));
        assertEquals(10, row(app, "Recently added").getAdapter().getItemCount());  // a plain list: no "more"
        assertEquals(List.of("Iron Valley", "The Last Caravan", "More"), cards(row(app, "Action"), 3));

        visit(app, card(row(app, "Action"), "The Last Caravan"), VODsMediaItemActivity.class, "The Last Caravan");
        visit(app, end(app, row(app, "Action")), VODsGridCatsActivity.class, "Action");
        visit(app, end(app, row(app, "Rented movies")), VODsRentedMoreActivity.class, "Harbour Lights");
        visit(app, page.findViewById(R.id.vodSearchIV), VODsSearchActivity.class, null);

        ((TabLayout) page.findViewById(R.id.vodTabLayout)).getTabAt(1).select();
        // On the series tab, Action holds Coastline and More.
        app.until(() -> row(app, "Rented series") != null && cards(row(app, "Action"), 3).equals(List.of("Coastline", "More")), 10000);
        assertNull(row(app, "Rented movies"));
    }

    @Test
    public void failedLoadKeepsNoOldRows() {
        AppRunner app = new AppRunner();
        TabLayout tabs = page(app).findViewById(R.id.vodTabLayout);
        // Tab 5 is chosen first so that Comedy rows exist to be cleared.
        tabs.getTabAt(5).select();
        app.until(() -> row(app, "Comedy") != null, 10000);
        // A refused call (token no longer valid) keeps no plays rows.
        AppManager.getInstance().setToken("expired");
        tabs.getTabAt(0).select();
        View progress = app.current().findViewById(R.id.listLoaderProgress);
        // Waits for the progress view to hide, which marks the refused load as done before the
        // rows are checked.
        app.until(() -> !progress.isShown(), 10000);
        assertNull(row(app, "Comedy"));
        assertNull(row(app, "Action"));
    }
}
