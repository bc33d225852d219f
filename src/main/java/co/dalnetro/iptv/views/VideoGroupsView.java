/*
 * Callbacks a screen implements to toggle loading and show a list of VideoGroup.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.VideoGroup;

import java.util.List;

public interface VideoGroupsView {
    void showLoading();

    void hideLoading();

    void showGroups(List<VideoGroup> groups);
}
