/*
 * View contract receiving loaded VodYearItem lists, plus loading show and hide.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodYearItem;

import java.util.List;

public interface VODsCatsView {
    void onYearItemsLoaded(List<VodYearItem> result);

    void showLoading();

    void hideLoading();
}
