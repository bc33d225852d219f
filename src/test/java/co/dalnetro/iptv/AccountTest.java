/*
 * Runs the app against a test backend, signs in and opens the account screen from the main menu.
 * It checks the balance, both subscription tabs and the payment list, then closes the screen and
 * checks that no more requests follow. Expected dates are computed from today, so they hold on any
 * day the test runs.
 */
package co.dalnetro.iptv;

import static org.junit.Assert.*;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalnetro.iptv.ui.activities.AccountActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sy.e_lcom.iptv.R;

/** The signed-in user's balance, current and past subscriptions and payments. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Today plus offset days as yyyy-MM-dd; day(-3) is three days ago.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** The rows of a list, each as its texts joined by " | ". */
    private static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        // Uses the subscriptions list when the root has one, otherwise the payments list.
        ViewGroup list = root.findViewById(R.id.subscriptions_list) != null ? root.findViewById(R.id.subscriptions_list) : root.findViewById(R.id.payments_list);
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) parts.add(texts(((ViewGroup) v).getChildAt(i)));
        return String.join(" | ", parts);
    }

    /**
     * Example: sub("Basic Package", -70, -40, 8000) gives Basic Package | From day(-70) to
     * day(-40) | 8000 SYP.
     */
    private static String sub(String name, int from, int to, int amount) {
        return name + " | From " + day(from) + " to " + day(to) + " | " + amount + " SYP";
    }

    @Test
    public void accountShowsBalanceSubscriptionsAndPayments() {
        AppRunner app = new AppRunner();
        AccountActivity account = app.open("account", AccountActivity.class);
        app.until(() -> app.texts().contains("Balance: 12500"), 10000);

        TabLayout tabs = account.findViewById(R.id.tabs_subscriptions);
        ViewPager pager = account.findViewById(R.id.viewpager);
        // Waits for both pages to exist and for the first, current subscriptions, to show two
        // rows.
        app.until(() -> pager.getChildCount() == 2 && rows(pager.getChildAt(0)).size() == 2, 10000);
        assertEquals(List.of(sub("Sports Add-on", -3, 27, 5000), sub("Premium Package", -10, 20, 15000)), rows(pager.getChildAt(0)));
        tabs.getTabAt(1).select();
        app.until(() -> pager.getCurrentItem() == 1 && rows(pager.getChildAt(1)).size() == 2, 10000);
        assertEquals(List.of(sub("Premium Package", -40, -10, 15000), sub("Basic Package", -70, -40, 8000)), rows(pager.getChildAt(1)));

        // Payments, newest first: date and time, amount.
        View payments = account.findViewById(R.id.payments_panel);
        app.until(() -> rows(payments).size() == 4, 10000);
        int[] days = {-3, -10, -40, -70}, amounts = {5000, 15000, 15000, 8000};
        // Each row must be a date, eight digits or colons for the time, then the amount; the row's
        // text is the failure message.
        for (int i = 0; i < 4; i++) assertTrue(rows(payments).get(i), rows(payments).get(i).matches(day(days[i]) + " [\\d:]{8} \\| " + amounts[i] + " SYP"));

        // Once the screen is closed, none of its parts asks the backend again.
        account.onBackPressed();
        app.until(account::isDestroyed, 5000);
        // requestsLater runs the looper eleven minutes on, past the reloads, and counts new
        // requests per path; all four counts must be zero.
        assertEquals(List.of(0, 0, 0, 0), AppRunner.requestsLater(List.of("/me", "/payments", "/subscriptions/current", "/subscriptions/history")));
    }
}
