package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodListsResponse;
import co.dalnetro.iptv.models.vod.VodUiResponse;
import co.dalnetro.iptv.utils.Constants;

public interface VODsMainPageView {
    /**
     * Shows the row lists for the given VOD type.
     */
    void showLists(VodListsResponse result, Constants.VodType vodType);

    /**
     * Shows the page layout sent by the server.
     */
    void showUi(VodUiResponse result);

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();
}
