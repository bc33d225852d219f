package co.dalnetro.iptv.customViews.epg;

import co.dalnetro.iptv.models.epg.EPGChannel;
import co.dalnetro.iptv.models.epg.EPGEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The guide's data: the channel → events map, with the channels indexed by position.
 */
public class EPGDataImpl {
    private final Map<EPGChannel, List<EPGEvent>> data;
    private final List<EPGChannel> channels;

    public EPGDataImpl(Map<EPGChannel, List<EPGEvent>> data) {
        this.data = data;
        channels = new ArrayList<>(data.keySet());
        // The map keeps no order, so the channels are listed by name.
        Collections.sort(channels, (a, b) -> a.name.compareToIgnoreCase(b.name));
    }

    public int getChannelCount() {
        return channels.size();
    }

    public EPGChannel getChannel(int position) {
        return channels.get(position);
    }

    public List<EPGEvent> getEvents(int channelPosition) {
        return data.get(channels.get(channelPosition));
    }
}
