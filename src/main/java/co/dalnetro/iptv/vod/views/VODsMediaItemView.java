package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;

import java.util.List;

public interface VODsMediaItemView {
    /**
     * Two forms: one takes a wrapped server response, the other a plain list.
     */
    void showMedia(ServerResponse<List<VodMedia>> result);

    void showMedia(List<VodMedia> result);

    void onMediaSelected(VodMedia item);

    void onMediaRented(VodMedia item);

    void showLoading();

    void hideLoading();

    /**
     * Shown when no media came back.
     */
    void showEmpty();

    void hideEmpty();

    void showError();
}
