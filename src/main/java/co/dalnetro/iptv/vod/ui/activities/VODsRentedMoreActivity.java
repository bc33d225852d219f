/*
 * Shows a paged grid of VOD media of one type, loaded through VODsRentedMorePresenter's
 * loadMoreRented. onCreate reads the type from the intent, sets a title chosen by that type,
 * builds the recycler and requests page 1. Scrolling near the end requests the next page unless a
 * request is running or a short page has marked the end. onRentedLoaded appends each page to the
 * list shown by the adapter, and tapping a card opens VODsMediaItemActivity with that media as
 * JSON.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.VODsRVAdapter;
import co.dalnetro.iptv.vod.presenters.VODsRentedMorePresenter;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.VODsRentedMoreView;

import java.util.ArrayList;
import java.util.List;

public class VODsRentedMoreActivity extends AppActivity implements VODsRentedMoreView {

    /**
     * Card width in dp that computeSpanCount divides the list width by.
     */
    private static int cardWidthDp = 136;


    VODsRVAdapter adapter;
    VODsRentedMorePresenter presenter;
    Constants.VodType vodType;

    @BindView(R.id.loading) LinearLayout loading;
    @BindView(R.id.vodMoreListTitleTV) TextView vodMoreListTitleTV;
    @BindView(R.id.vodMoreListsRV) RecyclerView vodMoreListsRV;
    @BindView(R.id.vodSearchIV) ImageView vodSearchIV;

    GridLayoutManager layoutManager;

    /**
     * Requested page size and the last-page test: any response shorter than this ends paging.
     */
    final int pageSize = 30;
    /**
     * Only ever set to true, so after a short page no more requests are made for this activity
     * instance.
     */
    boolean reachedEnd = false;
    boolean isLoading = false;
    int currentPage = 1;
    List<VodMedia> medias;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = layoutManager.getItemCount();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // With 30 items loaded and item 22 the last visible one, 30 <= 30 holds and page 2 is
            // requested; at item 21 it still waits.
            if (!isLoading && !reachedEnd && totalItemCount <= lastItem + 8) {
                adapter.setLoadingMore(true);
                // Set before the request so scroll events that arrive during it are ignored.
                isLoading = true;
                currentPage++;
                loadPage(currentPage, true);
            }
        }
    };

    OnVODsItemClickedListener itemClickListener = media -> openMediaItem(media);

    private void openMediaItem(VodMedia media) {
        Intent intent = new Intent(this, VODsMediaItemActivity.class);
        // The media is passed as its JSON string under the "vod_media_item" extra.
        intent.putExtra("vod_media_item", media.toJson());
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_vods_more);
        ButterKnife.bind(this);

        presenter = new VODsRentedMorePresenter(this);

        // Only the type is read from the intent; it selects both the title and the presenter
        // query.
        vodType = Constants.VodType.fromIntent(getIntent());

        updateTitle();
        setupRecycler();
        // Reset to 1 and requested with loadMore false, marking the initial load rather than an
        // appended page.
        currentPage = 1;
        loadPage(currentPage, false);
        Helpers.setupFocusableView(vodSearchIV);

        vodSearchIV.setOnClickListener(this::openSearch);
    }

    private void openSearch(View view) {
        startActivity(new Intent(this, VODsSearchActivity.class));
    }
    @Override
    protected void onResume() {
        // Reapplies sticky immersive mode on every resume, because the system bars can come back
        // while the activity is away.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        super.onResume();
    }

    void updateTitle() {
        // The title comes from a string resource picked by titleFor, not from intent data.
        vodMoreListTitleTV.setText(titleFor(vodType));
    }

    void setupRecycler() {
        medias = new ArrayList<>();
        adapter = new VODsRVAdapter(this, medias, itemClickListener);
        layoutManager = new GridLayoutManager(this, 2);
        vodMoreListsRV.setLayoutManager(layoutManager);
        vodMoreListsRV.setAdapter(adapter);
        vodMoreListsRV.addOnScrollListener(scrollListener);
        // Recomputes the columns on every global layout, since the width is 0 until the list has
        // been laid out.
        vodMoreListsRV.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateSpanCount();
        });
    }

    private void updateSpanCount() {
        final int spanCount = computeSpanCount();
        // A count of 0 (no width yet, or narrower than one card) leaves the previous count and
        // lookup in place.
        if (spanCount > 0) {
            layoutManager.setSpanCount(spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    // view type 1 takes the whole row
                    if (viewType == 1) {
                        return spanCount;
                    }
                    return 1;
                }
            });
        }
    }

    private int computeSpanCount() {
        int listWidth = vodMoreListsRV.getWidth();
        // For example, a 1920 px wide list with 272 px cards (136 dp at density 2) gives
        // floor(7.06) = 7 columns.
        return (int) Math.floor(listWidth / Helpers.dpToPx(this, cardWidthDp));
    }

    private void loadPage(int page, boolean loadMore) {
        // Set here as well so the first load, which does not go through the scroll listener, also
        // blocks scroll requests.
        isLoading = true;
        // Only the page, the size, the type and loadMore go to the presenter; no genre or year
        // filter applies here.
        presenter.loadMoreRented(page, pageSize, vodType, loadMore);
    }

    @Override
    public void showLoading() {
        vodMoreListsRV.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vodMoreListsRV.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onRentedLoaded(List<VodMedia> newMedias, boolean loadMore) {
        // Clearing the footer and isLoading first re-enables scroll-triggered loading.
        adapter.setLoadingMore(false);
        isLoading = false;
        // Null or fewer than 30 items marks the last page, so paging stops.
        if (newMedias == null || newMedias.size() < pageSize) {
            reachedEnd = true;
        }
        if (medias == null) {
            medias = new ArrayList<>();
        }
        if (newMedias != null) {
            medias.addAll(newMedias);
        }
        // Redraws every item because the appended positions are not tracked.
        adapter.notifyDataSetChanged();
    }

    String titleFor(Constants.VodType vodType) {
        // Each listed type maps to its own string, and any other value falls back to the movies
        // title, the same as MOVIES.
        switch(vodType) {
            case MOVIES :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_movies);
            case SERIES :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_series);
            case PROGRAMMES :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_programmes);
            case PLAYS :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_plays);
            case SHORT_MOVIES :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_short_movies);
            case ARABIC_SERIES :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_arabic_series);
            case ARABIC_MOVIES :
                return getString(sy.e_lcom.iptv.R.string.vod_rented_arabic_movies);
            default:
                return getString(sy.e_lcom.iptv.R.string.vod_rented_movies);
        }
    }
}
