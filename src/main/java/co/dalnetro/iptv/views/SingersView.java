/*
 * Callbacks a screen implements to toggle loading and show a list of Singer.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.music.Singer;

import java.util.List;

public interface SingersView {
    void showLoading();

    void hideLoading();

    void showSingers(List<Singer> singers);
}
