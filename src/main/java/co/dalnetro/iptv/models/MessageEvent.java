/*
 * Fixed set of event constants; their meaning comes from the code that posts and handles them.
 */
package co.dalnetro.iptv.models;

import java.io.Serializable;

public enum MessageEvent implements Serializable {
    SHOW_CHANNELS_MENU,
    HIDE_CHANNELS_MENU,
    VIDEO_GROUPS_FRAGMENT_BACK_KEY_PRESSED,
    SUBSCRIPTION_EXPIRED,
    LOGOOUT,
    NEXT_CHANNEL,
    PREVIOUS_CHANNEL,
    HIDE_CHANNELS_MENU_2,
    UPDATE_WEATHER_INFO
}
