/*
 * Callback receiving a VodMedia item through onFocus; its only method.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodMedia;

public interface OnVODsItemFocusedListener {
    void onFocus(VodMedia vodItem);

}
