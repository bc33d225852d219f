/*
 * Callbacks a loader drives to show progress and then the EPG channels.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.epg.EPGChannel;

import java.util.List;

public interface EpgView {
    void showLoading();

    void hideLoading();

    void showChannels(List<EPGChannel> channels);
}
