/*
 * Wraps one VodMedia so that it can be passed to a receiver as a single event object.
 */
package co.dalnetro.iptv.vod.events;

import co.dalnetro.iptv.models.vod.VodMedia;

public class VodFragmentEvent {

    VodMedia media;

    public VodFragmentEvent(VodMedia media) {
        this.media = media;
    }

    public VodMedia getMedia() {
        return media;
    }
}
