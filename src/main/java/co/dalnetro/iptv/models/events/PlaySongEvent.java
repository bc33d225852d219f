package co.dalnetro.iptv.models.events;

import co.dalnetro.iptv.models.music.Song;

import java.util.List;

/**
 * Posted on the default EventBus when a song is chosen in the songs menu; it carries the singer's
 * whole list, so the player can move on to the next, previous or a shuffled song.
 */
public class PlaySongEvent {

    public final List<Song> songs;
    public final int position;

    public PlaySongEvent(List<Song> songs, int position) {
        this.songs = songs;
        this.position = position;
    }
}
