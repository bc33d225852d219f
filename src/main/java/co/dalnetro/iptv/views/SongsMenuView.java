/*
 * Callbacks a screen implements to toggle loading and show a list of Song.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.music.Song;

import java.util.List;

public interface SongsMenuView {
    void showLoading();

    void hideLoading();

    void showSongs(List<Song> songs);
}
