/*
 * Loads the main navigation items, applies the saved ordering to them, sorts them and shows them
 * in the view. Replies arriving after detachView are ignored. Failures are reported to
 * Crashlytics, and a connection error is shown both for connection failures and for unsuccessful
 * or empty replies. saveOrder writes a new ordering, which the next loadNavItems applies.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.MainNavItem;
import co.dalnetro.iptv.models.realm.MainNavItemOrder;
import co.dalnetro.iptv.views.MainView;

import com.crashlytics.android.Crashlytics;

import java.net.ConnectException;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter {

    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
        loadNavItems();
    }

    public void loadNavItems() {
        view.showLoading();
        // An empty current filter sends "like" as the filter; any non-empty filter sends an empty
        // string.
        String filter = view.getCurrentFilter().isEmpty() ? "like" : "";
        AppManager.getInstance().getApi().getNavItems(filter)
                .enqueue(new Callback<List<MainNavItem>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<MainNavItem>> call, @NonNull Response<List<MainNavItem>> response) {
                        if (view == null) return;

                        List<MainNavItem> items = response.body();
                        if (items == null || !response.isSuccessful()) {
                            // The failure is wrapped in an Exception carrying the response message
                            // and description, so that Crashlytics records it. If building or
                            // reporting that throws, the caught exception goes through onFailure
                            // instead, and showConnectionError runs in both cases.
                            try {
                                onFailure(call, new Exception(response.message() + " - " + response.toString()));
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                            view.showConnectionError();

                            return;
                        }

                        // Each item whose id has a stored MainNavItemOrder takes that order, while
                        // items without one keep their own order value. Collections.sort then
                        // applies MainNavItem's natural ordering.
                        List<MainNavItemOrder> orders = MainNavItemOrder.getAll();
                        for (MainNavItem mainNavItem : items) {
                            MainNavItemOrder order = findOrder(mainNavItem.getItemId(), orders);
                            if (order != null) mainNavItem.setOrder(order.getOrder());
                        }
                        Collections.sort(items);

                        view.showNavItems(items);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<MainNavItem>> call, @Nullable Throwable t) {
                        if (view == null) return;
                        view.hideLoading();
                        if (t != null) {
                            Crashlytics.logException(t);
                            if(t instanceof ConnectException){
                                view.showConnectionError();
                            } else {
                                t.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Linear search that returns the first stored order with a matching item id, or null when none
     * matches.
     */
    MainNavItemOrder findOrder(int id, List<MainNavItemOrder> orders){
        for (MainNavItemOrder o:orders) {
            if(o.getItemId() == id){
                return o;
            }
        }
        return  null;
    }

    public void detachView() {
        view = null;
    }

    public void saveOrder(List<MainNavItemOrder> orders) {
        MainNavItemOrder.saveAll(orders);
    }
}
