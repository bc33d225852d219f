package co.dalnetro.iptv;

import static co.dalnetro.iptv.VodMainPageTest.*;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import co.dalnetro.iptv.vod.ui.activities.*;

import com.glide.slider.library.SliderLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** Job 18: the VOD page as one list (the header, then the rows of the chosen type). */
@RunWith(RobolectricTestRunner.class)
public class VodGridPageTest {

    @Test
    public void showsFeaturedAndListsAndOpensScreens() {
        AppRunner app = new AppRunner();
        int movies = AppRunner.requests("/vod/movies/lists");
        VODsGridActivity page = app.open("vod_grid", VODsGridActivity.class);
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
        app.until(() -> row(app, "Rented series") != null && row(app, "Rented series").getChildCount() == 2, 10000);
        visit(app, end(app, row(app, "Rented series")), VODsRentedMoreActivity.class, "City of Glass");
        RecyclerView lists = page.findViewById(R.id.mediaListsRV);
        lists.scrollToPosition(lists.getAdapter().getItemCount() - 1);
        app.until(() -> row(app, "Comedy") != null && row(app, "Comedy").getChildCount() == 2, 10000);
        assertEquals(List.of("Family Table", "More"), cards(row(app, "Comedy"), 3));
        visit(app, end(app, row(app, "Comedy")), VODsGridCatsActivity.class, "Comedy");
    }
}
