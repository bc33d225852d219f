package co.dalnetro.iptv.customViews.epg;

import co.dalnetro.iptv.models.epg.EPGChannel;
import co.dalnetro.iptv.models.epg.EPGEvent;

/**
 * Clicks on the guide: a channel name, an event (its index in the channel and the channel's
 * index) and the "now" corner.
 */
public interface EPGClickListener {
    void onChannelClick(int position, EPGChannel channel);

    void onEventClick(int position, int channelPosition, EPGEvent event);

    void onNowClick();
}
