package co.dalnetro.iptv.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Small static helpers shared by the screens: keyboard, units, focus styling and scroll
 * indicators.
 */
public class Helpers {

    public static void hideKeyboard(Activity activity) {
        hideKeyboard(activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Rounded to whole pixels, e.g. 136dp at density 2 gives 272.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToDp(int px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Width over height of the screen, e.g. 1920x1080 gives 1.78.
     */
    public static float getScreenRatio(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return (float) metrics.widthPixels / metrics.heightPixels;
    }

    public static <T> T parseJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Focus styling for TV navigation: the view grows while it holds focus.
     */
    public static void setupFocusableView(View view) {
        view.setOnFocusChangeListener(Helpers::scaleForFocus);
    }

    /**
     * The focus styling, with the given listener told of every focus change after it.
     */
    public static void setFocusListener(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            scaleForFocus(v, hasFocus);
            listener.onFocusChange(v, hasFocus);
        });
    }

    /**
     * The focus styling for a card of a list; a focused card is also scrolled into place.
     */
    public static void scaleOnFocus(View itemView, RecyclerView recyclerView, int position) {
        itemView.setOnFocusChangeListener((v, hasFocus) -> {
            scaleForFocus(v, hasFocus);
            if (hasFocus) recyclerView.smoothScrollToPosition(position);
        });
    }

    private static void scaleForFocus(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.1f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }

    /**
     * Shows the start and end indicators only while the list can scroll that way, and keeps them
     * up to date as it scrolls or lays out again. Returns the listener so the caller can remove it.
     */
    public static RecyclerView.OnScrollListener setupScrollIndicators(View root, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                                                                      View toStartIndicator, View toEndIndicator, List<?> items, boolean isList) {
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateScrollIndicators(rv, toStartIndicator, toEndIndicator);
            }
        };
        recyclerView.addOnScrollListener(listener);
        recyclerView.post(() -> updateScrollIndicators(recyclerView, toStartIndicator, toEndIndicator));
        return listener;
    }

    private static void updateScrollIndicators(RecyclerView recyclerView, View toStartIndicator, View toEndIndicator) {
        // In RTL the start of the list is on the right, so the start indicator follows the right.
        int startDirection = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1 : -1;
        toStartIndicator.setVisibility(recyclerView.canScrollHorizontally(startDirection) ? View.VISIBLE : View.GONE);
        toEndIndicator.setVisibility(recyclerView.canScrollHorizontally(-startDirection) ? View.VISIBLE : View.GONE);
    }
}
