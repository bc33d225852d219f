/*
 * Shows one genre's VOD titles, grouped by year, in a grid whose column count is fitted to the
 * screen width. onCreate reads the VOD type and a JSON genre model from the intent, sets up the
 * grid, and asks the presenter to load by genre id. The presenter answers through showLoading,
 * hideLoading and onYearItemsLoaded. onYearItemsLoaded turns each year into a header followed by
 * at most one row of media, ending in a "more" cell when the row would be full. EventBus events
 * open the full list for a year or a single media item.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.VodYearItem;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.MyGridLayoutManager;
import co.dalnetro.iptv.vod.adapters.VODsGridGenersRVAdapter;
import co.dalnetro.iptv.vod.events.VODsGenerEvent;
import co.dalnetro.iptv.vod.events.VodFragmentEvent;
import co.dalnetro.iptv.vod.presenters.VODsCatsPresenter;
import co.dalnetro.iptv.vod.viewModels.VodMainGridObjectModel;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;
import co.dalnetro.iptv.vod.views.VODsCatsView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VODsGridCatsActivity extends AppActivity implements VODsCatsView {

    /**
     * This value is static, so every instance shares it. It starts at 2 until computeSpanCount
     * replaces it in onCreate, and getSpanSize and onYearItemsLoaded both read it.
     */
    private static AtomicInteger spanCount = new AtomicInteger(2);
    @BindView(R.id.vodGenerTitleTV)
    TextView vodGenerTitleTV;
    @BindView(R.id.vodSearchIV)
    ImageView vodSearchIV;
    @BindView(R.id.vodGenersHeaderRL)
    RelativeLayout vodGenersHeaderRL;
    @BindView(R.id.vodGenersListsRV)
    RecyclerView vodGenersListsRV;
    @BindView(R.id.loading)
    LinearLayout loading;
    DisplayMetrics displayMetrics;
    Constants.VodType vodType;
    VodMainListObjectModel vodListModel;
    MyGridLayoutManager layoutManager;
    List<VodMainGridObjectModel> gridItems;
    VODsGridGenersRVAdapter adapter;
    VODsCatsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_vods_cats);
        ButterKnife.bind(this);
        presenter = new VODsCatsPresenter(this);
        // The metrics must be filled before computeSpanCount reads widthPixels.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Without the VodType extra nothing below can be set up, so the activity finishes, and the
        // return skips the rest of onCreate.
        if (getIntent().getExtras() == null
                || !getIntent().getExtras().containsKey(Constants.VodType.class.getName())) {
            finish();
            return;
        }
        vodType = Constants.VodType.fromIntent(getIntent());
        // The genre model from the "vodModelItem" extra supplies the genre id used for loading and
        // the title text.
        vodListModel = VodMainListObjectModel.fromJson(getIntent().getStringExtra("vodModelItem"));
        gridItems = new ArrayList<>();
        // The manager starts with the old span count, which is recomputed and applied just below.
        layoutManager = new MyGridLayoutManager(this, spanCount.get());
        adapter = new VODsGridGenersRVAdapter(this, gridItems, vodGenersListsRV);
        adapter.setVodType(vodType);
        vodGenersListsRV.setLayoutManager(layoutManager);
        // computeSpanCount gives 0 when the screen is narrower than one 136dp cell, so 1 is used
        // as a floor to keep the grid valid.
        spanCount.set(computeSpanCount());
        layoutManager.setSpanCount(spanCount.get() != 0 ? spanCount.get() : 1);
        // Items of view type 0 fill a whole row, and every other item takes one cell. For example,
        // with 4 spans a type-0 item has size 4. Positions past the adapter's count fall back to
        // 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= adapter.getItemCount() || adapter.getItemViewType(position) != 0) {
                    return 1;
                }
                return spanCount.get() != 0 ? spanCount.get() : 1;
            }
        });
        presenter.loadByGener(vodType, vodListModel.getId());
        // The Arabic title is shown only when the app language setting is "ar".
        if (AppManager.getInstance().getPreferences().getLanguage().equals("ar")) {
            vodGenerTitleTV.setText(vodListModel.getDisplayNameAr());
        } else {
            vodGenerTitleTV.setText(vodListModel.getDisplayNameEn());
        }
        Helpers.setupFocusableView(vodSearchIV);
        vodSearchIV.setOnClickListener(view -> openSearch(view));
    }

    private void openSearch(View view) {
        Intent intent = new Intent(this, VODsSearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        super.onResume();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While focus is inside the grid, the key is also handed to the RecyclerView's onKeyUp.
        // Normal dispatch still runs afterwards, so both see the event.
        if (vodGenersListsRV.findFocus() != null) {
            vodGenersListsRV.onKeyUp(event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void showLoading() {
        vodGenersListsRV.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vodGenersListsRV.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onYearItemsLoaded(List<VodYearItem> lists) {
        // The new entries are built apart and then copied into gridItems, the same list the
        // adapter was given in onCreate, so the adapter sees them after notifyDataSetChanged.
        List<VodMainGridObjectModel> items = new ArrayList<>();
        if (gridItems == null) {
            gridItems = new ArrayList<>();
        }
        gridItems.clear();
        if (lists != null && !lists.isEmpty()) {
            for (VodYearItem vodYearItem : lists) {
                // A year with a null or empty item list is skipped entirely and gets no header.
                if (vodYearItem.getItems() != null && !vodYearItem.getItems().isEmpty()) {
                    boolean isAddingMore = false;
                    items.add(new VodMainGridObjectModel(vodYearItem.getYear() + "", vodYearItem.getYear() + "", true));
                    // Example with 4 spans: a year of 10 items gives min 4, which equals the span,
                    // so 3 media plus a "more" cell are added. A year of exactly 4 also shows 3
                    // plus "more". A year of 2 shows both, with no "more".
                    int min = Math.min(vodYearItem.getItems().size(), spanCount.get());
                    // A full row keeps its last cell for the "more" item
                    if (min == spanCount.get()) {
                        isAddingMore = true;
                        min--;
                    }
                    Log.d("sss", "onYearItemsLoaded: " + min + " span=" + spanCount.get());
                    for (int i = 0; i < min; i++) {
                        items.add(new VodMainGridObjectModel(vodYearItem.getYear(), vodYearItem.getItems().get(i)));
                    }
                    if (isAddingMore) {
                        items.add(new VodMainGridObjectModel(vodYearItem.getYear(), "" + vodYearItem.getYear(), vodYearItem.getYear() + ""));
                    }
                }
            }
        }
        gridItems.addAll(items);
        // The adapter is set again on every update, which makes the grid rebind from the refreshed
        // list.
        vodGenersListsRV.setAdapter(adapter);
        adapter.setVodType(vodType);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void handleVODsGenerMoreEvent(VODsGenerEvent generEvent) {
        Intent intent = new Intent(this, VODsMoreActivity.class);
        generEvent.getCurrentType().addTo(intent);
        intent.putExtra("gener", vodListModel.toJson());
        intent.putExtra("year", generEvent.getGenerItem().getId());
        startActivity(intent);
    }

    @Subscribe
    public void handleVODFragmentEvent(VodFragmentEvent fragmentEvent) {
        // The chosen media item is passed on as JSON under "vod_media_item".
        Intent intent = new Intent(this, VODsMediaItemActivity.class);
        intent.putExtra("vod_media_item", fragmentEvent.getMedia().toJson());
        startActivity(intent);
    }

    private int computeSpanCount() {
        // The width is divided by the pixel size of one 136dp cell. For example, a width of 1920
        // px at density 2 gives a cell of 272 px and 7 columns.
        return (int) Math.floor(displayMetrics.widthPixels / Helpers.dpToPx(this, 136));
    }
}
