/*
 * Callbacks a loader drives to show progress, then library videos.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.Video;

import java.util.List;

public interface LibraryView {
    void showLoading();

    void hideLoading();

    void showLibrary(List<Video> videos);
}
