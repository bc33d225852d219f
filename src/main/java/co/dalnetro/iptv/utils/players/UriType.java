package co.dalnetro.iptv.utils.players;

/**
 * What a uri holds: video is shown in the player's view, audio plays without it.
 */
public enum UriType {
    video,
    audio
}
