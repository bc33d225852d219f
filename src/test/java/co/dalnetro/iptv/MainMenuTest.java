/*
 * Robolectric tests for the main menu in MainActivity, which lists 11 items read from a
 * MainNavAdapter. The menu can be put into edit mode, where clicking two items swaps them; the new
 * order is stored and must survive a restart of the application. The menu is also reloaded when a
 * connectivity broadcast arrives, which the tests detect by counting requests whose path starts
 * with "/menu" and by the connection error shown when the backend cannot be reached. A second
 * server process, started with a minimum version, checks that the update dialog opens the store
 * address it gives.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import co.dalnetro.iptv.adapters.MainNavAdapter;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.app.IptvApplication;
import co.dalnetro.iptv.models.MainNavItem;
import co.dalnetro.iptv.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sy.e_lcom.iptv.R;

/** The main menu from the stand-in, its saved order, the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Reads the item ids in the adapter's current order.
     */
    private static List<Integer> ids(MainActivity main) {
        MainNavAdapter adapter = (MainNavAdapter) ((RecyclerView) main.findViewById(R.id.main_nav_list)).getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (MainNavItem item : adapter.getItems()) ids.add(item.getItemId());
        return ids;
    }

    private static MainActivity menu(AppRunner app) {
        MainActivity main = app.waitFor(MainActivity.class);
        // Waits until all 11 menu items are loaded.
        app.until(() -> ids(main).size() == 11, 10000);
        return main;
    }

    private static void click(AppRunner app, MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.main_nav_list);
        // Scrolling makes the RecyclerView bind a holder for that row before it is clicked.
        list.scrollToPosition(position);
        app.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle(50);
    }

    @Test
    public void reorderedMenuIsKeptAfterRestart() {
        AppRunner app = new AppRunner().signIn();
        MainActivity main = menu(app);
        List<Integer> before = ids(main);
        // Before any change the ids run from 1 to 11.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11), before);

        // The button turns edit mode on; clicking positions 0 then 2 swaps items 1 and 3, and the
        // second press turns it off.
        main.findViewById(R.id.btn_edit_order).performClick();
        click(app, main, 0);
        click(app, main, 2);
        main.findViewById(R.id.btn_edit_order).performClick();
        assertEquals(List.of(3, 2, 1, 4, 5, 6, 7, 8, 9, 10, 11), ids(main));
        AppRunner.sleep(500);

        // A restart of the app: the database is opened again from its file.
        ((IptvApplication) RuntimeEnvironment.getApplication()).onCreate();
        // A fresh AppRunner launches the app again after onCreate, so the order can only come from
        // storage.
        AppRunner again = new AppRunner().launch();
        assertEquals(List.of(3, 2, 1, 4, 5, 6, 7, 8, 9, 10, 11), ids(menu(again)));
    }

    @Test
    public void languageSwitchWhileTheMenuLoadsShowsItAgain() {
        AppRunner app = new AppRunner().signIn();
        MainActivity first = menu(app);
        // The screen is rebuilt in Arabic while a menu request is still out.
        first.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the reload begin before the language changes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        AppManager.getInstance().changeLanguage(first, false);
        MainActivity main = menu(app);
        app.idle(1000);
        // The rebuilt screen uses Arabic and still shows all 11 items.
        assertEquals("ar", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(11, ids((MainActivity) app.current()).size());
    }

    @Test
    public void networkChangeReloadsTheMenu() throws Exception {
        AppRunner app = new AppRunner().signIn();
        MainActivity main = menu(app);
        // Baseline of the menu requests so far.
        int before = menuRequests();
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.until(() -> menuRequests() > before, 10000);

        // With the backend unreachable, the reload shows the connection message.
        AppRunner.backendAt("http://127.0.0.1:1/");
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String message = main.getString(R.string.connection_error);
        app.until(() -> app.viewWithText(message) != null, 10000);
    }

    private static int menuRequests() {
        // Counts every recorded request whose path starts with "/menu".
        return (int) AppRunner.requests().stream().filter(r -> r.startsWith("/menu")).count();
    }

    @Test
    public void versionBelowMinimumShowsTheUpdateDialog() throws Exception {
        // A second server on port 8078 asks for version 5 or later; its output is discarded.
        Process old = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "8078", "--min-version", "5")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            AppRunner app = new AppRunner().signIn();
            // The same version checked against a backend that asks for version 5 or later.
            AppRunner.sleep(1500);
            AppRunner.backendAt("http://127.0.0.1:8078/");
            // Opening MainActivity again makes it check the version against the new backend.
            app.start(new Intent(app.current(), MainActivity.class));
            app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The positive button opens a VIEW intent at an address on that same server.
            Intent store = shadowOf(app.current()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString(), store.getDataString().startsWith("http://127.0.0.1:8078/"));
        } finally {
            // The server process is stopped even when an assertion fails.
            old.destroy();
        }
    }
}
