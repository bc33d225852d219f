/*
 * Callbacks a screen implements to toggle its loading indicator and show an integer balance.
 */
package co.dalnetro.iptv.views;

public interface MeView {
    void showLoading();

    void hideLoading();

    void showBalance(int balance);
}
