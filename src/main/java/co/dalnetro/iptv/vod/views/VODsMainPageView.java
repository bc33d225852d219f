package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodListsResponse;
import co.dalnetro.iptv.models.vod.VodUiResponse;
import co.dalnetro.iptv.utils.Constants;

public interface VODsMainPageView {
    /**
     * Shows the row lists for the given VOD type; result is null when loading failed.
     */
    void onMediaListsLoaded(VodListsResponse result, Constants.VodType vodType);

    /**
     * Shows the featured block sent by the server.
     */
    void onFeaturedMediaLoaded(VodUiResponse result);

    void showFeaturedLoading();

    void hideFeaturedLoading();

    void showListsLoading();

    void hideListsLoading();
}
