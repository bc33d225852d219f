package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.MainNavItem;

import java.util.List;

public interface MainView {
    void showLoading();

    void hideLoading();

    /**
     * An empty filter asks the backend for the "like" items.
     */
    String getCurrentFilter();

    void showNavItems(List<MainNavItem> items);

    void showConnectionError();
}
