package co.dalnetro.iptv.ui.channelsControl;

/**
 * What ChannelsDialog manages: the favourite channels or the protected channels.
 */
public enum DialogMode {
    FAV,
    PROTECTED
}
