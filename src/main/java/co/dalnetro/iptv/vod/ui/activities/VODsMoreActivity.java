/*
 * Shows a grid of VOD media for one genre list and one year, loaded page by page through
 * VODsMorePresenter. onCreate reads the type, the list model (JSON in the "gener" extra) and the
 * year from the intent. It finishes if the list model is missing; otherwise it sets the title,
 * builds the recycler and requests page 1. A scroll listener requests the next page when the last
 * visible card nears the end, and isLoading and reachedEnd stop overlapping or pointless requests.
 * onMoreLoaded appends each page and marks the end when a page comes back short, and tapping a
 * card opens VODsMediaItemActivity with that media as JSON.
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
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.VODsRVAdapter;
import co.dalnetro.iptv.vod.presenters.VODsMorePresenter;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.VODsMoreView;

import java.util.ArrayList;
import java.util.List;

public class VODsMoreActivity extends AppActivity implements VODsMoreView {

    /**
     * Card width in dp; computeSpanCount fits as many of these across the list as its width
     * allows.
     */
    private static int cardWidthDp = 136;

    VodMainListObjectModel listModel;
    VODsRVAdapter adapter;
    VODsMorePresenter presenter;
    Constants.VodType vodType;

    @BindView(R.id.loading) LinearLayout loading;
    @BindView(R.id.vodMoreListTitleTV) TextView vodMoreListTitleTV;
    @BindView(R.id.vodMoreListsRV) RecyclerView vodMoreListsRV;
    @BindView(R.id.vodSearchIV) ImageView vodSearchIV;

    GridLayoutManager layoutManager;

    /**
     * Sent to the presenter as the page size and also used as the last-page test: a response with
     * fewer items ends paging.
     */
    final int pageSize = 30;
    /**
     * Only ever set to true, so once a short page arrives no further pages are requested for this
     * activity instance.
     */
    boolean reachedEnd = false;
    /**
     * True from a request until onMoreLoaded runs; it keeps the scroll listener from asking for
     * the same page twice.
     */
    boolean isLoading = false;
    int currentPage = 1;
    int year;
    List<VodMedia> medias;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = layoutManager.getItemCount();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // Fires when at most 8 items lie beyond the last visible one: with 60 items loaded and
            // item 52 visible, 60 <= 60 holds and page 3 is requested.
            if (!isLoading && !reachedEnd && totalItemCount <= lastItem + 8) {
                adapter.setLoadingMore(true);
                isLoading = true;
                // Advanced before the request, so currentPage always names the page now being
                // fetched.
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

        presenter = new VODsMorePresenter(this);

        vodType = Constants.VodType.fromIntent(getIntent());
        listModel = VodMainListObjectModel.fromJson(getIntent().getStringExtra("gener"));
        year = getIntent().getIntExtra("year", 2018);

        // Without a list model there is no id to query, so the activity closes before the recycler
        // or title are touched.
        if (listModel == null) {
            finish();
            return;
        }

        updateTitle();
        setupRecycler();
        // Reset to 1 and passed with loadMore false, marking this as the initial load rather than
        // an appended page.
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
        // Hides the navigation and status bars in sticky immersive mode on every resume, because
        // the system can restore them while the activity is away.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        super.onResume();
    }

    void updateTitle() {
        StringBuilder builder = new StringBuilder();
        String lang = AppManager.getInstance().getPreferences().getLanguage();
        // Any language other than "ar" gets the English name; the title reads "<name> \ <year>".
        if (lang.equals("ar")) {
            builder.append(listModel.getDisplayNameAr());
        } else {
            builder.append(listModel.getDisplayNameEn());
        }
        builder.append(" \\ ").append(year);
        vodMoreListTitleTV.setText(builder.toString());
    }

    void setupRecycler() {
        medias = new ArrayList<>();
        adapter = new VODsRVAdapter(this, medias, itemClickListener);
        // Starts with 2 columns; the real count is set once the list has a measured width.
        layoutManager = new GridLayoutManager(this, 2);
        vodMoreListsRV.setLayoutManager(layoutManager);
        vodMoreListsRV.setAdapter(adapter);
        vodMoreListsRV.addOnScrollListener(scrollListener);
        // Runs on every global layout, so the span count follows width changes, including the
        // first layout pass.
        vodMoreListsRV.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateSpanCount();
        });
    }

    private void updateSpanCount() {
        final int spanCount = computeSpanCount();
        // The count is 0 while the list width is still 0 before layout, or when the list is
        // narrower than one card, and then the update is skipped.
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
        // Width in pixels divided by the card width in pixels: a 1920 px list with 272 px cards
        // (136 dp at density 2) gives 7 columns.
        return (int) Math.floor(listWidth / Helpers.dpToPx(this, cardWidthDp));
    }

    private void loadPage(int page, boolean loadMore) {
        // Also set here so the initial load, which bypasses the scroll listener, blocks
        // scroll-triggered requests too.
        isLoading = true;
        // The list model's id and the year filter the results; loadMore is passed through
        // unchanged.
        presenter.loadMoreByYear(page, pageSize, vodType, year, listModel.getId(), loadMore);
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
    public void onMoreLoaded(ServerResponse<List<VodMedia>> response, boolean loadMore) {
        // The footer and the loading flag are cleared first so the scroll listener may request
        // again.
        adapter.setLoadingMore(false);
        isLoading = false;
        List<VodMedia> newMedias = response.getData();
        // A null or short page means no more items: with pageSize 30, a page of 12 ends paging.
        if (newMedias == null || newMedias.size() < pageSize) {
            reachedEnd = true;
        }
        // medias is normally created by setupRecycler; this only covers a response arriving
        // without it.
        if (medias == null) {
            medias = new ArrayList<>();
        }
        if (newMedias != null) {
            medias.addAll(newMedias);
        }
        // Refreshes the whole adapter because the appended range is not tracked.
        adapter.notifyDataSetChanged();
    }
}
