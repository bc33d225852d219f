/*
 * Callbacks a screen implements to toggle loading and show a list of Video.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Video;

import java.util.List;

public interface VideosMenuView {
    void showLoading();

    void hideLoading();

    void showVideos(List<Video> videos);
}
