package co.dalnetro.iptv.customViews;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import co.dalnetro.iptv.adapters.ForexAdapter;
import co.dalnetro.iptv.models.Forex;
import co.dalnetro.iptv.presenters.ForexPresenter;
import co.dalnetro.iptv.views.ForexView;

import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * The main screen's exchange rates panel: flag, name, buy and sell of each row, with the
 * adapter's highlight moving down the list.
 */
public class ForexPanel extends LinearLayout implements ForexView {
    private final RecyclerView list;
    private final View loading;
    private final ForexPresenter presenter;
    private ForexAdapter adapter;

    public ForexPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_forex_panel, this);
        list = findViewById(R.id.forex_list);
        loading = findViewById(R.id.forex_loading);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Shown only: D-pad focus stays with the main menu.
        list.setFocusable(false);
        presenter = new ForexPresenter(this);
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
    public void showForex(List<Forex> forex) {
        if (adapter == null) {
            adapter = new ForexAdapter((Activity) getContext(), forex, list);
            list.setAdapter(adapter);
        } else {
            adapter.setItems(forex);
        }
    }
}
