/*
 * The main menu is a horizontal RecyclerView of nav items that MainPresenter loads and sends
 * through showNavItems. Focusing an item loads its poster into the large image, and clicking one
 * starts a screen chosen by its type string. The edit button toggles the adapter's reorder mode;
 * leaving that mode writes each item's new index and saves the order. A NetworkChangeEvent makes
 * the presenter reload the items, and the update check may show a dialog that cannot be dismissed.
 * Each registration in onCreate is undone in onDestroy.
 */
package co.dalnetro.iptv.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import co.dalnetro.iptv.NetworkReceiver;
import co.dalnetro.iptv.adapters.MainNavAdapter;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.app.update.CheckUpdate;
import co.dalnetro.iptv.models.MainNavItem;
import co.dalnetro.iptv.models.events.NetworkChangeEvent;
import co.dalnetro.iptv.models.realm.MainNavItemOrder;
import co.dalnetro.iptv.presenters.MainPresenter;
import co.dalnetro.iptv.ui.radio.RadioActivity;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.MainView;
import co.dalnetro.iptv.vod.ui.activities.VODsGridActivity;
import co.dalnetro.iptv.vod.ui.activities.VODsNewActivity;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * The main menu: the backend's items in the saved order, each opening its screen by its type; an
 * edit mode to reorder them; the update check and the network event.
 */
public class MainActivity extends AppActivity implements MainView {
    private MainPresenter presenter;
    private MainNavAdapter adapter;
    private View loading;
    private ImageView poster;
    private Button editButton;
    /**
     * Starts false; each press of the edit button flips it.
     */
    private boolean editMode;
    /**
     * One receiver for the activity's lifetime, registered in onCreate and unregistered in
     * onDestroy.
     */
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loading = findViewById(R.id.loading);
        poster = findViewById(R.id.image_poster);
        editButton = findViewById(R.id.btn_edit_order);
        RecyclerView list = findViewById(R.id.main_nav_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter calls back with the row's view; both handlers read the item from that view's
        // tag.
        adapter = new MainNavAdapter(this::onNavItemFocus, this::onNavItemClick);
        list.setAdapter(adapter);
        Helpers.setupFocusableView(editButton);
        editButton.setOnClickListener(v -> toggleEditMode());
        onViewsReady();
        // Created after the list and adapter exist, so showNavItems always has an adapter to fill.
        presenter = new MainPresenter(this);
        // Registered after the presenter exists, so onNetworkChange never runs with a null
        // presenter.
        EventBus.getDefault().register(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The server URL is joined directly to "update.json", so it must end with a slash.
        CheckUpdate.create(this).setUrl(AppManager.getInstance().getServerUrl() + "update.json")
                .setListener(this::showUpdateDialog).check();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registrations; unregisterReceiver throws if the receiver was never
        // registered.
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChange(NetworkChangeEvent event) {
        // Every connectivity change reloads the items, whether the network came up or went down.
        presenter.loadNavItems();
    }

    private void toggleEditMode() {
        editMode = !editMode;
        adapter.setEditMode(editMode);
        editButton.setText(editMode ? R.string.save_order : R.string.edit_order);
        // Only leaving edit mode saves; entering it changes just the adapter and the button label.
        if (!editMode) {
            List<MainNavItemOrder> orders = new ArrayList<>();
            List<MainNavItem> items = adapter.getItems();
            // Indexes follow the adapter's current order, so with items A, B, C the saved orders
            // are 0, 1, 2 for A, B, C.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setOrder(i);
                orders.add(new MainNavItemOrder(items.get(i).getItemId(), i));
            }
            presenter.saveOrder(orders);
        }
    }

    private void onNavItemFocus(View view, boolean hasFocus) {
        // Losing focus is ignored, so only the newly focused item's poster loads.
        if (!hasFocus) return;
        MainNavItem item = ((MainNavAdapter.MainNavItemWrapper) view.getTag()).item;
        // The poster variant is picked by the poster view's ratio.
        Glide.with(this).load(item.getPosterForRatio(Helpers.getScreenRatio(poster))).into(poster);
    }

    private void onNavItemClick(View view) {
        MainNavItem item = ((MainNavAdapter.MainNavItemWrapper) view.getTag()).item;
        // A type not listed here does nothing.
        switch (item.getType()) {
            case "channels": startActivity(new Intent(this, ChannelsActivity.class)); break;
            case "epg": startActivity(new Intent(this, EpgActivity.class)); break;
            case "radio": RadioActivity.Companion.start(this); break;
            case "music": startActivity(new Intent(this, SingersActivity.class)); break;
            case "video_groups": startActivity(new Intent(this, VideoGroupsActivity.class)); break;
            case "library": startActivity(new Intent(this, LibraryActivity.class)); break;
            case "vod": startActivity(new Intent(this, VODsNewActivity.class)); break;
            case "vod_grid": startActivity(new Intent(this, VODsGridActivity.class)); break;
            // Account and web screens receive the item's action string.
            case "account": AccountActivity.start(this, item.getAction()); break;
            case "settings": startActivity(new Intent(this, SettingsActivity.class)); break;
            case "web": WebActivity.start(this, item.getAction()); break;
        }
    }

    private void showUpdateDialog(int latestVersion, String latestVersionUrl) {
        // Not cancelable, and its only button opens the update URL with ACTION_VIEW, so Back
        // cannot dismiss it.
        new AlertDialog.Builder(this)
                .setTitle(R.string.update_required)
                .setMessage(getString(R.string.update_message, latestVersion))
                .setCancelable(false)
                .setPositiveButton(R.string.update, (d, w) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latestVersionUrl))))
                .show();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public String getCurrentFilter() {
        // Always empty, so the presenter gets no filter from this screen.
        return "";
    }

    @Override
    public void showNavItems(List<MainNavItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showConnectionError() {
        // The loading view serves only as the Snackbar's anchor.
        Snackbar.make(loading, R.string.connection_error, Snackbar.LENGTH_LONG).show();
    }
}
