/*
 * Hosts the VOD main page as one vertical list and forwards its clicks to VODsNewActivity.
 * onCreate builds the presenter and the VODsMediaListsRVAdapter over the shared rows list, then
 * asks for the featured media and the current type's lists. Results return through the
 * VODsMainPageView callbacks: featured media refresh the header row, and a lists answer refills
 * rows in place and is reported to the adapter with the old row count. Tab changes reload through
 * tabSelectedListener. Item and "more" clicks arrive as EventBus events, which are received only
 * between onStart and onStop.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.models.vod.VodListsResponse;
import co.dalnetro.iptv.models.vod.VodUiResponse;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.adapters.VODsMediaListsRVAdapter;
import co.dalnetro.iptv.vod.events.VODsGenerEvent;
import co.dalnetro.iptv.vod.events.VodFragmentEvent;
import co.dalnetro.iptv.vod.presenters.VODsMainPagePresenter;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;
import co.dalnetro.iptv.vod.views.VODsMainPageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The VOD main page laid out as one list: the header with the featured slider and the type tabs,
 * then the rows of the chosen type (see VODsNewActivity.listModels).
 */
public class VODsGridActivity extends AppActivity implements VODsMainPageView {

    // Bound by VODsGridActivity_ViewBinding.
    RecyclerView mediaListsRV;
    FrameLayout listLoaderProgress, rootView;
    LinearLayout vodContentsLL, loading;
    ImageView vodArrowDown;

    VODsMainPagePresenter presenter;
    VODsMediaListsRVAdapter adapter;
    /**
     * The type shown first, and the type that an answer must match to be accepted.
     */
    Constants.VodType vodType = Constants.VodType.MOVIES;
    /**
     * This list is shared with the adapter, so it is refilled in place and never replaced.
     */
    List<VodMainListObjectModel> rows = new ArrayList<>();

    /**
     * The header selects its first tab once it is built (each time one is built), and it registers
     * this listener twice: only a change of type loads.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // A tab's position is used as the index into VodType.values(), so the tab order must
            // follow the enum's order.
            Constants.VodType type = Constants.VodType.values()[tab.getPosition()];
            if (type != vodType) {
                // The field changes before the load starts, so onMediaListsLoaded keeps only the
                // answer for this tab.
                vodType = type;
                presenter.loadMediaLists(vodType);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_vods_grid);
        ButterKnife.bind(this);
        // The views are bound first and the base activity is told about them before the presenter
        // and the adapter use them.
        onViewsReady();
        presenter = new VODsMainPagePresenter(this);
        mediaListsRV.setLayoutManager(new LinearLayoutManager(this));
        // The screen width in pixels is handed on as the tab width.
        adapter = new VODsMediaListsRVAdapter(this, rows, mediaListsRV, tabSelectedListener, getResources().getDisplayMetrics().widthPixels);
        // The rows are still empty here, so this only records the type; zero rows are removed and
        // zero inserted.
        adapter.setVodType(vodType, 0);
        mediaListsRV.setAdapter(adapter);
        // Every scroll re-checks whether the down arrow should stay visible.
        mediaListsRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateArrowDown();
            }
        });
        // Both requests start together; the featured answer refreshes only the header row, and the
        // lists answer refreshes only the rows after it.
        presenter.loadFeaturedMedia();
        presenter.loadMediaLists(vodType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Click events are received only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    void updateArrowDown() {
        // canScrollVertically(1) is true while content remains below, so the arrow hides once the
        // bottom is reached.
        vodArrowDown.setVisibility(mediaListsRV.canScrollVertically(1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFeaturedMediaLoaded(VodUiResponse result) {
        adapter.setFeaturedMedia(result.getFeatured());
    }

    @Override
    public void onMediaListsLoaded(VodListsResponse result, Constants.VodType vodType) {
        // An answer for a tab the user has left since is dropped.
        if (vodType != this.vodType) {
            return;
        }
        // The old count is taken before clearing, so the adapter can report the removal. With 5
        // old rows and 3 new ones, positions 1 to 5 are removed and then 3 are inserted at 1.
        int oldRowCount = rows.size();
        rows.clear();
        rows.addAll(VODsNewActivity.listModels(this, result, vodType));
        adapter.setVodType(vodType, oldRowCount);
        // Posted so that the check runs after the new rows have been laid out.
        mediaListsRV.post(this::updateArrowDown);
    }

    @Override
    public void showFeaturedLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFeaturedLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showListsLoading() {
        listLoaderProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListsLoading() {
        listLoaderProgress.setVisibility(View.GONE);
    }

    @Subscribe
    public void handleVODsGenerMoreEvent(VODsGenerEvent generEvent) {
        // Opens the full page for the clicked list, in the type carried by the event.
        VODsNewActivity.openMore(this, generEvent.getGenerItem(), generEvent.getCurrentType());
    }

    @Subscribe
    public void handleVODFragmentEvent(VodFragmentEvent fragmentEvent) {
        // Opens the detail page of the clicked item.
        VODsNewActivity.openMediaItem(this, fragmentEvent.getMedia());
    }
}
