/*
 * Checks the main screen after sign-in: the weather panel for the stored city, the forex list and
 * its moving highlight, and the news headlines. It works by polling the screen's texts, view
 * drawables and row backgrounds. The city helper changes the stored weather location and posts
 * UPDATE_WEATHER_INFO on the default EventBus, so a test can switch cities without going through
 * settings.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The main screen's weather, forex and news panels from the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    /** Whether the image shows the given drawable resource. */
    static boolean shows(View image, int drawable) {
        // Robolectric records the resource id a drawable was created from, so the icon is
        // identified without comparing images.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() == drawable;
    }

    private static int highlighted(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts as highlighted when its background colour is not 0, fully transparent.
            // The adapter position is returned rather than the child index, so the answer does not
            // depend on scrolling.
            if (((ColorDrawable) list.getChildAt(i).getBackground()).getColor() != 0) return list.getChildAdapterPosition(list.getChildAt(i));
        }
        return -1;
    }

    private static void city(String city) {
        AppManager.getInstance().getPreferences().setWeatherLocation(city);
        // The preference is set before the event is posted, so whatever handles the event reads
        // the new city.
        EventBus.getDefault().post(MessageEvent.UPDATE_WEATHER_INFO);
    }

    @Test
    public void mainScreenShowsWeatherForexAndNews() {
        AppRunner app = new AppRunner().signIn();
        Activity main = app.current();
        // The settings' city (Damascus: 27.4 degrees, clear sky).
        app.until(() -> app.texts().contains("Damascus") && app.texts().contains("27° C"), 10000);
        assertTrue(shows(main.findViewById(R.id.weather_icon), R.drawable.weather_clear));

        RecyclerView forex = main.findViewById(R.id.forex_list);
        app.until(() -> forex.getChildCount() > 2, 10000);
        String row = "";
        // Each cell is followed by a space, which is why the expected row ends with one.
        for (int id : new int[]{R.id.name, R.id.buy, R.id.sell}) row += ((TextView) forex.getChildAt(0).findViewById(id)).getText() + " ";
        assertEquals("USD-SYP 13000.0 13100.0 ", row);
        assertTrue(shows(forex.getChildAt(1).findViewById(R.id.icon), R.drawable.eur));
        assertEquals(0, highlighted(forex));
        // The highlight must move from row 1 to row 2, with up to 4 s for each step. until returns
        // the runner, which allows the chained wait.
        app.until(() -> highlighted(forex) == 1, 4000).until(() -> highlighted(forex) == 2, 4000);

        List<String> texts = app.texts();
        int at = texts.indexOf("New bus lines open across the capital");
        assertTrue(texts.toString(), at >= 0 && texts.contains("Weekend forecast: clear skies and mild winds"));
        // The line after a headline must be a GMT timestamp: day name, two-digit day, month,
        // four-digit year and time. The line itself is the failure message.
        assertTrue(texts.get(at + 1), texts.get(at + 1).matches("\\w{3}, \\d\\d \\w{3} \\d{4} [\\d:]{8} GMT"));

        // Once the screen is gone, neither the rates and news nor the highlight move any more.
        RecyclerView.Adapter<?> adapter = forex.getAdapter();
        main.onBackPressed();
        app.until(main::isDestroyed, 5000);
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                changes[0]++;
            }
        });
        // Neither /forex nor /news may be requested again once the screen is gone.
        assertEquals(List.of(0, 0), AppRunner.requestsLater(List.of("/forex", "/news")));
        assertEquals(0, changes[0]);
    }

    @Test
    public void changedCityShowsItsWeatherUnknownKeepsItRebuildIsSafe() {
        AppRunner app = new AppRunner().signIn();
        Activity main = app.current();
        app.until(() -> app.texts().contains("Damascus"), 10000);
        city("Latakia");
        app.until(() -> app.texts().contains("Latakia") && app.texts().contains("22° C"), 10000);
        assertTrue(shows(main.findViewById(R.id.weather_icon), R.drawable.weather_rain));

        // A city the backend does not know: the loading ends and the shown weather stays.
        city("Atlantis");
        // The loading view is looked up inside the weather fragment's view, not the whole screen.
        View loading = main.findViewById(R.id.weather_fragment).findViewById(R.id.loading);
        app.until(() -> loading.getVisibility() == View.GONE, 10000);
        assertTrue(app.texts().containsAll(List.of("Latakia", "22° C")));

        // The screen is rebuilt (as a language change does) while the weather is on its way.
        city("Homs");
        // The screen is rebuilt right after the city change is posted, while the weather request
        // is still on its way. The rebuilt screen must still show the new city.
        main.recreate();
        app.until(() -> app.texts().containsAll(List.of("Homs", "24° C")), 10000);
    }
}
