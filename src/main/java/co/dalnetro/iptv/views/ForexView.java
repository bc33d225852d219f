/*
 * Callbacks a loader drives to show progress, then forex rates.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Forex;

import java.util.List;

public interface ForexView {
    void showLoading();

    void hideLoading();

    void showForex(List<Forex> forex);
}
