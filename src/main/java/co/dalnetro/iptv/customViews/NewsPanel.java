/*
 * Lists news items as plain child rows, with no adapter or recycling, inflating its own panel
 * layout into itself. NewsPresenter, created once the views are found, reports loading state and
 * sends the list. Each showNews call rebuilds every row from the given items. Detaching from the
 * window detaches the presenter.
 */
package co.dalnetro.iptv.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.dalnetro.iptv.models.News;
import co.dalnetro.iptv.presenters.NewsPresenter;
import co.dalnetro.iptv.views.NewsView;

import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * The main screen's news panel: the title and date of each item.
 */
public class NewsPanel extends LinearLayout implements NewsView {
    private final LinearLayout list;
    private final View loading;
    private final NewsPresenter presenter;

    public NewsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_news_panel, this);
        list = findViewById(R.id.news_list);
        loading = findViewById(R.id.news_loading);
        // Created after the lookups so that callbacks from the presenter find the list and loading
        // view set.
        presenter = new NewsPresenter(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Gone with its screen: the presenter's reloads end here.
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    @Override
    public void showNews(List<News> news) {
        // Clearing first makes each call replace the rows rather than add to them; an empty list
        // leaves the panel empty.
        list.removeAllViews();
        for (News item : news) {
            // Inflating against the list with attachToRoot false gives the row the list's layout
            // params; it is added on the next lines.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.row_news, list, false);
            ((TextView) row.findViewById(R.id.news_title)).setText(item.title);
            ((TextView) row.findViewById(R.id.news_date)).setText(item.pubDate);
            list.addView(row);
        }
    }
}
