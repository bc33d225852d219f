/*
 * Browses the video group tree through AppRunner. click finds the view showing a text, climbs to
 * its AdapterView and fires an item click. shows waits until some texts are present and others
 * absent. The first test walks down two levels and back while checking the title, filters the top
 * level by search, opens a leaf's video list, filters it, and backs out to the main menu. The
 * second test serves a two-level tree with relative dirs from a local HTTP server and checks that
 * Back from the child level shows the top.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import co.dalnetro.iptv.ui.activities.MainActivity;
import co.dalnetro.iptv.ui.activities.VideoGroupsActivity;
import co.dalnetro.iptv.ui.activities.VideosMenuActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The video groups from the stand-in, up and down, search, and a leaf's videos. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** Clicks the shown grid item holding the text, as the user's click does. */
    static void click(AppRunner app, String text) {
        // The text may arrive with a later network answer, so the helper waits up to 10 s before
        // looking it up.
        app.until(() -> app.viewWithText(text) != null, 10000);
        View item = app.viewWithText(text);
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> grid = (AdapterView<?>) item.getParent();
        // The id argument is 0, so a listener that reads the row id gets 0 rather than the
        // adapter's id.
        grid.performItemClick(item, grid.getPositionForView(item), 0);
    }

    static void shows(AppRunner app, List<String> shown, List<String> hidden) {
        // Both lists are rechecked on every poll, so a stale level still on screen keeps the wait
        // going until the 10 s run out.
        app.until(() -> app.texts().containsAll(shown) && hidden.stream().noneMatch(app.texts()::contains), 10000);
    }

    @Test
    public void groupsBrowseDownAndUpSearchFiltersALeafListsItsVideosAndBackAtTheTopLeaves() {
        AppRunner app = new AppRunner();
        VideoGroupsActivity groups = app.open("video_groups", VideoGroupsActivity.class);
        TextView title = groups.findViewById(R.id.title);
        List<String> top = List.of("Documentaries", "Kids", "Concerts");
        // Nature belongs one level down, so its absence shows that the top level alone is shown.
        shows(app, top, List.of("Nature"));
        assertEquals(groups.getString(R.string.vods), title.getText().toString());
        // A node opens in place under its name; each Back shows the title of the level it returns to.
        click(app, "Documentaries");
        shows(app, List.of("Nature", "History", "Series"), List.of("Kids", "Concerts"));
        assertEquals("Documentaries", title.getText().toString());
        click(app, "Series");
        shows(app, List.of("Rivers"), List.of("Nature"));
        assertEquals("Series", title.getText().toString());
        groups.onBackPressed();
        shows(app, List.of("Nature", "History", "Series"), List.of("Rivers"));
        assertEquals("Documentaries", title.getText().toString());
        groups.onBackPressed();
        shows(app, top, List.of("Nature"));
        assertEquals(groups.getString(R.string.vods), title.getText().toString());

        EditText search = groups.findViewById(R.id.input_search);
        // "CON" finds Concerts and "ki" finds Kids, so matching ignores case; Documentaries
        // contains neither string.
        search.setText("CON");
        shows(app, List.of("Concerts"), List.of("Documentaries", "Kids"));
        search.setText("ki");
        shows(app, List.of("Kids"), List.of("Documentaries", "Concerts"));
        click(app, "Kids");
        VideosMenuActivity videos = app.waitFor(VideosMenuActivity.class);
        // Videos of other groups are listed as hidden, which catches a list that ignores the
        // chosen leaf.
        shows(app, List.of("Counting Stars", "The Little Baker"), List.of("Wild Coasts", "Summer Festival Live"));
        // A free video's title is laid out beside its logo and check mark.
        app.until(() -> app.viewWithText("Counting Stars").getWidth() > 0, 5000);
        ((EditText) videos.findViewById(R.id.input_search)).setText("baker");
        shows(app, List.of("The Little Baker"), List.of("Counting Stars"));

        videos.finish();
        // Finishing the list must bring back the same groups instance, not a new one.
        assertEquals(groups, app.waitFor(VideoGroupsActivity.class));
        // Back at the top level leaves the groups screen for the main menu.
        groups.onBackPressed();
        app.waitFor(MainActivity.class);
    }

    @Test
    public void backFromATopGroupWhoseDirHasNoSlashShowsTheTop() throws Exception {
        // A backend whose dirs are relative: the top holds "Music", which holds "Music/Oud".
        HttpServer backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/videos/groups", x -> {
            // Only the query dir=Music gets the leaf; any other query, the top level's included,
            // gets the Music node.
            byte[] body = (x.getRequestURI().getQuery().equals("dir=Music")
                    ? "[{\"type\":\"leaf\",\"name\":\"Oud\",\"dir\":\"Music/Oud\"}]"
                    : "[{\"type\":\"node\",\"name\":\"Music\",\"dir\":\"Music\"}]").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        backend.start();
        try {
            AppRunner app = new AppRunner().signIn();
            AppRunner.backendAt("http://127.0.0.1:" + backend.getAddress().getPort() + "/");
            // menu runs after backendAt, so the groups list is fetched from this server.
            VideoGroupsActivity groups = app.menu("video_groups", VideoGroupsActivity.class);
            TextView title = groups.findViewById(R.id.title);
            click(app, "Music");
            shows(app, List.of("Oud"), List.of());
            groups.onBackPressed();
            shows(app, List.of("Music"), List.of("Oud"));
            // Music's dir has no slash, yet Back from its level must still restore the top title.
            assertEquals(groups.getString(R.string.vods), title.getText().toString());
        } finally {
            backend.stop(0);
        }
    }
}
