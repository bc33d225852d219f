/*
 * Callbacks a screen implements to toggle loading and show a list of News.
 */
package co.dalnetro.iptv.views;

import co.dalnetro.iptv.models.News;

import java.util.List;

public interface NewsView {
    void showLoading();

    void hideLoading();

    void showNews(List<News> news);
}
