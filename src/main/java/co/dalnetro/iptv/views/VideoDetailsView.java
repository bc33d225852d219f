/*
 * Callbacks a screen implements to toggle loading and report a purchased Video or a failed
 * purchase.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Video;

public interface VideoDetailsView {
    void showLoading();

    void hideLoading();

    void onVideoPurchased(Video video);

    void showPurchaseError();
}
