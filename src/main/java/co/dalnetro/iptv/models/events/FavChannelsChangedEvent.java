package co.dalnetro.iptv.models.events;

/**
 * Posted on the default EventBus when the favourite channels or their order were saved.
 */
public class FavChannelsChangedEvent {
}
