package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodMedia;

public interface OnVODsItemClickedListener {
    /**
     * Called when a media card is clicked.
     */
    void onVODsItemClicked(VodMedia media);
}
