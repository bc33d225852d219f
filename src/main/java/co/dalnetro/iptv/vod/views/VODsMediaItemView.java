package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;

import java.util.List;

public interface VODsMediaItemView {
    /**
     * The episodes of the chosen season.
     */
    void onEpisodesLoaded(List<VodMedia> result);

    /**
     * Null when loading failed.
     */
    void onRelatedItemsLoaded(ServerResponse<List<VodMedia>> result);

    void onMediaPurchased(VodMedia item);

    void onPurchaseFailed();

    /**
     * May receive null.
     */
    void onMediaUpdated(VodMedia item);

    void showLoading();

    void hideLoading();

    void showEpisodesLoading();

    void hideEpisodesLoading();
}
