/*
 * Callbacks a loader drives to show progress and then the channel list.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Channel;

import java.util.List;

public interface ChannelsMenuView {
    void showLoading();

    void hideLoading();

    void showChannels(List<Channel> channels);
}
