/*
 * View contract receiving a media list through onRentedLoaded with an isEndlessScrolling flag,
 * plus loading toggles.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodMedia;

import java.util.List;

public interface VODsRentedMoreView {
    void onRentedLoaded(List<VodMedia> result, boolean isEndlessScrolling);

    void showLoading();

    void hideLoading();
}
