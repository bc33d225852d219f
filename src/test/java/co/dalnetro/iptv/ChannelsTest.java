/*
 * Robolectric tests that drive ChannelsActivity, its parental-control and favourites dialogs, and
 * PlayerActivity through an AppRunner, checking the screen and also counting the requests the app
 * makes to the local server. The helpers first wait for the grid to hold all six channels as
 * laid-out cells, then click cells, fetch the latest dialog, click its list rows or type into its
 * password field. Request counts are static and accumulate, so each test reads a count before an
 * action and waits for it to rise afterwards. Each test builds its own AppRunner, and the
 * favourites test restarts the application to check what was stored.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import co.dalnetro.iptv.adapters.MainNavAdapter;
import co.dalnetro.iptv.app.IptvApplication;
import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.ui.activities.ChannelsActivity;
import co.dalnetro.iptv.ui.activities.MainActivity;
import co.dalnetro.iptv.ui.activities.PlayerActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sy.e_lcom.iptv.R;

/** Live channels, favourite channels, parental control and the player. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /**
     * Waits until the adapter holds six items and six child views exist, so that getChildAt in the
     * other helpers never returns null for positions 0 to 5.
     */
    private static GridView grid(AppRunner app, Activity screen) {
        GridView grid = screen.findViewById(R.id.grid_channels);
        app.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 6 && grid.getChildCount() == 6, 10000);
        return grid;
    }

    private static List<String> names(GridView grid) {
        List<String> out = new ArrayList<>();
        // Reads names from the adapter, not from the cells, and casts every item to Channel.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) out.add(((Channel) grid.getAdapter().getItem(i)).getName());
        return out;
    }

    private static boolean locked(GridView grid, int position) {
        // Uses the child index as the adapter position, so it relies on the two matching while all
        // six cells are laid out.
        return grid.getChildAt(position).findViewById(R.id.image_lock).getVisibility() == View.VISIBLE;
    }

    /** Chooses the channel of the grid cell as a click on it does. */
    private static void choose(AppRunner app, GridView grid, int position) {
        // The position is passed both as the position and as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        app.idle(100);
    }

    private static AlertDialog dialog(AppRunner app) {
        // Idling first lets the dialog opened by the previous click be shown before the latest one
        // is read.
        app.idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void clickRow(AppRunner app, AlertDialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recycler_channels);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // row, so the click waits for it.
        app.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle(50);
    }

    private static void enter(AppRunner app, AlertDialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        // The positive button submits the typed password; callers check the toast and whether the
        // dialog is still showing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(50);
    }

    @Test
    public void channelsAreListedAndTheChosenOnePlays() {
        AppRunner app = new AppRunner();
        ChannelsActivity screen = app.open("channels", ChannelsActivity.class);
        GridView grid = grid(app, screen);
        // Only the first five of the six channels are checked.
        assertEquals(List.of("Levant News 24", "Drama One", "Sport Plus", "Kids Land", "Cinema Nights"), names(grid).subList(0, 5));
        assertTrue(app.texts().contains("Drama One"));
        // Baselines for the chosen stream and for the activity report.
        int drama = AppRunner.requests("/streams/drama1.mp4"), reports = AppRunner.requests("/activity");
        choose(app, grid, 1);
        // Playing Drama One must both fetch its stream and send an activity report.
        app.until(() -> AppRunner.requests("/streams/drama1.mp4") > drama
                && AppRunner.requests("/activity") > reports, 10000);
        // The menu was hidden to show the channel; OK shows it again, Back hides it before leaving.
        View menu = screen.findViewById(R.id.view_menu);
        assertEquals(View.GONE, menu.getVisibility());
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, menu.getVisibility());
        screen.onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());
        // The first Back only hid the menu, so the screen is still open.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        // The second Back leaves for the main menu.
        app.waitFor(MainActivity.class);
    }

    @Test
    public void parentalPasswordGuardsProtectedChannels() {
        AppRunner app = new AppRunner();
        ChannelsActivity screen = app.open("channels", ChannelsActivity.class);
        GridView grid = grid(app, screen);
        // Sport Plus, at position 2, starts unlocked.
        assertFalse(locked(grid, 2));

        // No password yet: it is set first (both fields must match), then the protected channels open.
        screen.findViewById(R.id.btn_parental_control).performClick();
        // With no password stored, the dialog has the confirmation field et_password_check.
        AlertDialog set = dialog(app);
        ((EditText) set.findViewById(R.id.et_password_check)).setText("9999");
        // "1234" against "9999" does not match, so a toast is shown and the dialog stays open.
        enter(app, set, "1234");
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertTrue(set.isShowing());
        ((EditText) set.findViewById(R.id.et_password_check)).setText("1234");
        enter(app, set, "1234");
        assertFalse(set.isShowing());
        // After a matching pair, the control dialog lists the channels; clicking row 2 protects
        // Sport Plus.
        AlertDialog control = dialog(app);
        clickRow(app, control, 2);
        control.findViewById(R.id.btn_close).performClick();
        app.idle(100);
        // The grid is waited on again after the dialog closes, and the lock icon now shows on
        // Sport Plus.
        assertTrue(locked(grid(app, screen), 2));

        // The protected channel asks the password: a wrong one is refused and nothing plays.
        int before = AppRunner.requests("/streams/sportplus.mp4");
        choose(app, grid(app, screen), 2);
        AlertDialog check = dialog(app);
        enter(app, check, "0000");
        assertEquals(screen.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        assertTrue(check.isShowing());
        // A pause in which a wrongly started stream would show up in the request count.
        app.idle(500);
        assertEquals(before, AppRunner.requests("/streams/sportplus.mp4"));
        enter(app, check, "1234");
        app.until(() -> AppRunner.requests("/streams/sportplus.mp4") > before, 10000);

        // Once set, parental control asks for the password instead of setting a new one.
        screen.findViewById(R.id.btn_parental_control).performClick();
        AlertDialog ask = dialog(app);
        // A new dialog, and without the confirmation field, so it asks for the stored password.
        assertNotSame(check, ask);
        assertNull(ask.findViewById(R.id.et_password_check));
    }

    @Test
    public void favouritesAndTheirOrderAreKeptAfterRestart() {
        AppRunner app = new AppRunner();
        ChannelsActivity screen = app.open("channels", ChannelsActivity.class);
        screen.findViewById(R.id.btn_fav_channels).performClick();
        AlertDialog fav = dialog(app);
        // Rows 1 and 3 are Drama One and Kids Land in the listed order.
        clickRow(app, fav, 1);
        clickRow(app, fav, 3);
        // Reorder lists only the favourites (Drama One, Kids Land); two clicks swap them.
        fav.findViewById(R.id.ib_reorder).performClick();
        RecyclerView rows = fav.findViewById(R.id.recycler_channels);
        app.idle(100);
        // Only the two favourites are listed in reorder mode.
        assertEquals(2, rows.getAdapter().getItemCount());
        clickRow(app, fav, 0);
        clickRow(app, fav, 1);
        fav.findViewById(R.id.btn_close).performClick();
        app.idle(100);
        // Favourites come first in their swapped order, and the remaining channels keep their
        // listed order.
        List<String> order = List.of("Kids Land", "Drama One", "Levant News 24", "Sport Plus", "Cinema Nights");
        assertEquals(order, names(grid(app, screen)).subList(0, 5));
        AppRunner.sleep(500);

        ((IptvApplication) RuntimeEnvironment.getApplication()).onCreate();
        // onCreate runs again on the same application and a fresh AppRunner launches the app, so
        // the order can only come from what was stored.
        AppRunner again = new AppRunner().launch();
        MainActivity main = again.waitFor(MainActivity.class);
        RecyclerView menu = main.findViewById(R.id.main_nav_list);
        again.until(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, 10000);
        // Looks for the menu item of type "channels"; the loop runs past the end and throws if
        // there is none.
        int position = 0;
        while (!"channels".equals(((MainNavAdapter) menu.getAdapter()).getItems().get(position).getType())) position++;
        // A final copy, because the lambdas below cannot capture the changing position.
        int p = position;
        // Scrolling makes the RecyclerView bind a holder for that row.
        menu.scrollToPosition(p);
        again.until(() -> menu.findViewHolderForAdapterPosition(p) != null, 5000);
        menu.findViewHolderForAdapterPosition(p).itemView.performClick();
        assertEquals(order, names(grid(again, again.waitFor(ChannelsActivity.class))).subList(0, 5));
    }

    @Test
    public void playerPlaysTheMediaExtraAndReleasesIt() {
        // This test signs in and starts PlayerActivity directly instead of opening it from the
        // menu.
        AppRunner app = new AppRunner().signIn();
        Channel channel = new Channel();
        channel.id = 5;
        // The channel's media URL points at the local server, so its request count shows that
        // playback started.
        channel.mediaUrl = "http://127.0.0.1:" + AppRunner.PORT + "/streams/cinema.mp4";
        int before = AppRunner.requests("/streams/cinema.mp4");
        // The channel is passed as the "media" extra.
        app.start(new Intent(app.current(), PlayerActivity.class).putExtra("media", channel));
        PlayerActivity player = app.waitFor(PlayerActivity.class);
        PlayerView view = player.findViewById(R.id.player_view);
        app.until(() -> AppRunner.requests("/streams/cinema.mp4") > before, 10000);
        player.finish();
        app.waitFor(MainActivity.class);
        // Once the player screen has finished and the main menu is back, the PlayerView no longer
        // holds a player.
        assertNull(view.getPlayer());
    }
}
