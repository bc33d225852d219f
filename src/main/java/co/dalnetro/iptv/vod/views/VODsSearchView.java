/*
 * View contract taking a VodSearchResponse to show, plus loading show and hide.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodSearchResponse;

public interface VODsSearchView {
    void showSearchResults(VodSearchResponse result);

    void showLoading();

    void hideLoading();
}
