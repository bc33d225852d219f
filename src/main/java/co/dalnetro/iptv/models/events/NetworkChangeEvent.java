package co.dalnetro.iptv.models.events;

/**
 * Posted on the default EventBus whenever the network connection changes; it carries no state.
 */
public class NetworkChangeEvent {
}
