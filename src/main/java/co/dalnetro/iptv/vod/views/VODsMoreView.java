/*
 * View contract receiving a ServerResponse of media with an isEndlessScrolling flag, plus loading
 * show and hide.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;

import java.util.List;

public interface VODsMoreView {
    void onMoreLoaded(ServerResponse<List<VodMedia>> result, boolean isEndlessScrolling);

    void showLoading();

    void hideLoading();
}
