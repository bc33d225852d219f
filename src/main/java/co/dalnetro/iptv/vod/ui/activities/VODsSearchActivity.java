/*
 * Drives the VOD search screen. Text typed into the search field becomes debounced queries for the
 * presenter, and the presenter calls back through the VODsSearchView methods to switch a loading
 * panel and to fill seven horizontal result rows. Each row owns one list, created once in
 * initRecyclerViews and shared with its adapter, so showSearchResults clears and refills those
 * same lists in place and then notifies every adapter. Tapping any result serializes it to JSON
 * and opens the media item screen. onCreate must bind views before the text subscription and the
 * row setup touch them, and onDestroy disposes the subscription.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.customViews.CenterLayoutManager;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.models.vod.VodSearchResponse;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.VODsRVAdapter;
import co.dalnetro.iptv.vod.presenters.VODsSearchPresenter;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.VODsSearchView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements VODsSearchView so the presenter built in onCreate can call showLoading, hideLoading
 * and showSearchResults on this activity.
 */
public class VODsSearchActivity extends AppActivity implements VODsSearchView {

    /**
     * Scroll container for all result rows; showLoading hides it and hideLoading shows it, each
     * time swapping it with the loading panel.
     */
    @BindView(R.id.vodSearchContent)
    ScrollView vodSearchContent;
    /**
     * Search input; onCreate subscribes to its text changes, and getQuery reads its current text.
     */
    @BindView(R.id.vodSearchET)
    EditText vodSearchET;
    @BindView(R.id.vodSearchIV)
    ImageView vodSearchIV;
    /**
     * Row container for movie results. initRecyclerViews hides it, and showSearchResults shows it
     * only when the response has at least one movie; the other six vodSearchRes containers follow
     * the same rule for their own category.
     */
    @BindView(R.id.vodSearchResMovies)
    LinearLayout vodSearchResMovies;
    @BindView(R.id.vodSearchResSeries)
    LinearLayout vodSearchResSeries;
    @BindView(R.id.vodSearchResPrograms)
    LinearLayout vodSearchResPrograms;
    @BindView(R.id.vodSearchResArabicMovies)
    LinearLayout vodSearchResArabicMovies;
    @BindView(R.id.vodSearchResArabicSeries)
    LinearLayout vodSearchResArabicSeries;
    @BindView(R.id.vodSearchResPlays)
    LinearLayout vodSearchResPlays;
    @BindView(R.id.vodSearchResShortMovies)
    LinearLayout vodSearchResShortMovies;
    /**
     * Each category has a RecyclerView plus start and end indicator images, and initRecyclerViews
     * hands all three to Helpers.setupScrollIndicators together with the row container.
     */
    @BindView(R.id.searchResMoviesRV)
    RecyclerView searchResMoviesRV;
    @BindView(R.id.searchResMoviesToStartIndicator)
    ImageView searchResMoviesToStartIndicator;
    @BindView(R.id.searchResMoviesToEndIndicator)
    ImageView searchResMoviesToEndIndicator;
    @BindView(R.id.searchResSeriesRV)
    RecyclerView searchResSeriesRV;
    @BindView(R.id.searchResSeriesToStartIndicator)
    ImageView searchResSeriesToStartIndicator;
    @BindView(R.id.searchResSeriesToEndIndicator)
    ImageView searchResSeriesToEndIndicator;
    @BindView(R.id.searchResProgramsRV)
    RecyclerView searchResProgramsRV;
    @BindView(R.id.searchResProgramsToStartIndicator)
    ImageView searchResProgramsToStartIndicator;
    @BindView(R.id.searchResProgramsToEndIndicator)
    ImageView searchResProgramsToEndIndicator;
    @BindView(R.id.searchResArabicMoviesRV)
    RecyclerView searchResArabicMoviesRV;
    @BindView(R.id.searchResArabicMoviesToStartIndicator)
    ImageView searchResArabicMoviesToStartIndicator;
    @BindView(R.id.searchResArabicMoviesToEndIndicator)
    ImageView searchResArabicMoviesToEndIndicator;
    @BindView(R.id.searchResArabicSeriesRV)
    RecyclerView searchResArabicSeriesRV;
    @BindView(R.id.searchResArabicSeriesToStartIndicator)
    ImageView searchResArabicSeriesToStartIndicator;
    @BindView(R.id.searchResArabicSeriesToEndIndicator)
    ImageView searchResArabicSeriesToEndIndicator;
    @BindView(R.id.searchResPlaysRV)
    RecyclerView searchResPlaysRV;
    @BindView(R.id.searchResPlaysToStartIndicator)
    ImageView searchResPlaysToStartIndicator;
    @BindView(R.id.searchResPlaysToEndIndicator)
    ImageView searchResPlaysToEndIndicator;
    @BindView(R.id.searchResShortMoviesRV)
    RecyclerView searchResShortMoviesRV;
    @BindView(R.id.searchResShortMoviesToStartIndicator)
    ImageView searchResShortMoviesToStartIndicator;
    @BindView(R.id.searchResShortMoviesToEndIndicator)
    ImageView searchResShortMoviesToEndIndicator;

    @BindView(R.id.loading)
    LinearLayout loading;

    /**
     * One horizontal layout manager per row, also passed to setupScrollIndicators along with its
     * RecyclerView.
     */
    CenterLayoutManager moviesLayoutManager, seriesLayoutManager, programsLayoutManager, arabicMoviesLayoutManager;
    CenterLayoutManager arabicSeriesLayoutManager, playsLayoutManager, shortMoviesLayoutManager;

    /**
     * Each adapter is built over one of the lists below and keeps that list, so the lists are
     * changed in place and followed by notifyAdapters.
     */
    VODsRVAdapter moviesAdapter, seriesAdapter, programsAdapter, arabicMoviesAdapter;
    VODsRVAdapter arabicSeriesAdapter, shortMoviesAdapter, playsAdapter;

    /**
     * Backing lists for the seven rows, created in initRecyclerViews; clearResults empties them
     * before each new response is added.
     */
    List<VodMedia> movies, series, programs, arabicMovies, plays, arabicSeries, shortMovies;

    /**
     * Created in onCreate with this activity as its view; search forwards each non-empty query to
     * it.
     */
    VODsSearchPresenter presenter;
    /**
     * Holds the text-change subscription so onDestroy can dispose it.
     */
    CompositeDisposable disposables;

    /**
     * Shared by all seven adapters, so a tap in any row ends in openMediaItem.
     */
    OnVODsItemClickedListener itemClickListener = media -> {
        openMediaItem(media);
    };

    /**
     * Passes the item as a JSON string under the key vod_media_item rather than as an object, so
     * the media item screen has to read it back under that same key.
     */
    private void openMediaItem(VodMedia media) {
        Intent intent = new Intent(this, VODsMediaItemActivity.class);
        intent.putExtra("vod_media_item", media.toJson());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_vods_search);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before the subscription and initRecyclerViews, which use the
        // bound fields.
        ButterKnife.bind(this);
        // Created before the subscription so search always has a presenter to call.
        presenter = new VODsSearchPresenter(this);
        disposables = new CompositeDisposable();
        // Each text change maps to the field's full text. distinctUntilChanged drops a repeat of
        // the previous text, filter drops empty text, and debounce emits the latest text only
        // after 300 ms pass with no newer one. For example, typing a, b and c 100 ms apart gives a
        // single search for "abc" about 300 ms after the last key. Because the distinct check
        // comes before the empty filter, clearing the field and typing "abc" again searches again.
        // debounce waits on another scheduler, so observeOn brings the query back to the main
        // thread for the presenter.
        Disposable search = RxTextView.textChangeEvents(vodSearchET)
                .map(this::getQuery)
                .distinctUntilChanged()
                .filter(VODsSearchActivity::isQueryNotEmpty)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::search);
        // Registered so onDestroy can stop it.
        disposables.add(search);

        // Rows are set up after the subscription. The debounce holds any query for at least 300 ms
        // and then delivers it on the main thread, so the lists and adapters exist before the
        // first search runs.
        initRecyclerViews();
    }

    /**
     * Ignores the event and reads the EditText directly, so the value is whatever the field holds
     * when the mapping runs.
     */
    private String getQuery(TextViewTextChangeEvent event) throws Exception {
        return vodSearchET.getText().toString();
    }

    /**
     * Lets through any text with at least one character; a single space counts as non-empty.
     */
    private static boolean isQueryNotEmpty(String query) throws Exception {
        return query.length() != 0;
    }

    /**
     * Skips empty text, then hands the query to the presenter, which drives the loading and
     * results callbacks.
     */
    private void search(String query) throws Exception {
        if (query.length() == 0) return;
        presenter.search(query);
    }

    @Override
    protected void onResume() {
        // Immersive sticky full-screen mode, with the status and navigation bars hidden, is
        // applied on every resume rather than once in onCreate, so it is set again each time the
        // screen comes back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the text subscription, so no debounced query reaches the presenter after the
        // activity is destroyed.
        disposables.dispose();
    }

    /**
     * Repeats one setup for each of the seven rows. Each row gets a horizontal
     * CenterLayoutManager, a fresh list shared with a VODsRVAdapter that uses itemClickListener,
     * load-more turned off, and scroll indicators wired to the row's container, RecyclerView,
     * layout manager and list.
     */
    void initRecyclerViews() {
        moviesLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResMoviesRV.setLayoutManager(moviesLayoutManager);
        // This instance is the one the adapter and the scroll indicators hold; later code clears
        // and refills it rather than assigning a new list to the field.
        movies = new ArrayList<>();
        moviesAdapter = new VODsRVAdapter(this, movies, itemClickListener);
        moviesAdapter.setLoadMoreEnabled(false);
        searchResMoviesRV.setAdapter(moviesAdapter);
        Helpers.setupScrollIndicators(vodSearchResMovies,
                searchResMoviesRV, moviesLayoutManager,
                searchResMoviesToStartIndicator,
                searchResMoviesToEndIndicator,
                movies, // items
                false
        );

        seriesLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResSeriesRV.setLayoutManager(seriesLayoutManager);
        series = new ArrayList<>();
        seriesAdapter = new VODsRVAdapter(this, series, itemClickListener);
        seriesAdapter.setLoadMoreEnabled(false);
        searchResSeriesRV.setAdapter(seriesAdapter);
        Helpers.setupScrollIndicators(vodSearchResSeries,
                searchResSeriesRV, seriesLayoutManager,
                searchResSeriesToStartIndicator,
                searchResSeriesToEndIndicator,
                series, // items
                false
        );

        programsLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResProgramsRV.setLayoutManager(programsLayoutManager);
        programs = new ArrayList<>();
        programsAdapter = new VODsRVAdapter(this, programs, itemClickListener);
        programsAdapter.setLoadMoreEnabled(false);
        searchResProgramsRV.setAdapter(programsAdapter);
        Helpers.setupScrollIndicators(vodSearchResPrograms,
                searchResProgramsRV, programsLayoutManager,
                searchResProgramsToStartIndicator,
                searchResProgramsToEndIndicator,
                programs, // items
                false
        );

        shortMoviesLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResShortMoviesRV.setLayoutManager(shortMoviesLayoutManager);
        shortMovies = new ArrayList<>();
        shortMoviesAdapter = new VODsRVAdapter(this, shortMovies, itemClickListener);
        shortMoviesAdapter.setLoadMoreEnabled(false);
        searchResShortMoviesRV.setAdapter(shortMoviesAdapter);
        Helpers.setupScrollIndicators(vodSearchResShortMovies,
                searchResShortMoviesRV, shortMoviesLayoutManager,
                searchResShortMoviesToStartIndicator,
                searchResShortMoviesToEndIndicator,
                shortMovies, // items
                false
        );

        playsLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResPlaysRV.setLayoutManager(playsLayoutManager);
        plays = new ArrayList<>();
        playsAdapter = new VODsRVAdapter(this, plays, itemClickListener);
        playsAdapter.setLoadMoreEnabled(false);
        searchResPlaysRV.setAdapter(playsAdapter);
        Helpers.setupScrollIndicators(vodSearchResPlays,
                searchResPlaysRV, playsLayoutManager,
                searchResPlaysToStartIndicator,
                searchResPlaysToEndIndicator,
                plays, // items
                false
        );

        arabicMoviesLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResArabicMoviesRV.setLayoutManager(arabicMoviesLayoutManager);
        arabicMovies = new ArrayList<>();
        arabicMoviesAdapter = new VODsRVAdapter(this, arabicMovies, itemClickListener);
        arabicMoviesAdapter.setLoadMoreEnabled(false);
        searchResArabicMoviesRV.setAdapter(arabicMoviesAdapter);
        Helpers.setupScrollIndicators(vodSearchResArabicMovies,
                searchResArabicMoviesRV, arabicMoviesLayoutManager,
                searchResArabicMoviesToStartIndicator,
                searchResArabicMoviesToEndIndicator,
                arabicMovies, // items
                false
        );

        arabicSeriesLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        searchResArabicSeriesRV.setLayoutManager(arabicSeriesLayoutManager);
        arabicSeries = new ArrayList<>();
        arabicSeriesAdapter = new VODsRVAdapter(this, arabicSeries, itemClickListener);
        arabicSeriesAdapter.setLoadMoreEnabled(false);
        searchResArabicSeriesRV.setAdapter(arabicSeriesAdapter);
        Helpers.setupScrollIndicators(vodSearchResArabicSeries,
                searchResArabicSeriesRV, arabicSeriesLayoutManager,
                searchResArabicSeriesToStartIndicator,
                searchResArabicSeriesToEndIndicator,
                arabicSeries, // items
                false
        );

        // All rows start hidden; showSearchResults reveals only the categories that have results.
        vodSearchResMovies.setVisibility(View.GONE);
        vodSearchResSeries.setVisibility(View.GONE);
        vodSearchResPrograms.setVisibility(View.GONE);
        vodSearchResArabicMovies.setVisibility(View.GONE);
        vodSearchResArabicSeries.setVisibility(View.GONE);
        vodSearchResPlays.setVisibility(View.GONE);
        vodSearchResShortMovies.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Hides the result rows while the presenter works, so results from the previous query are
        // not shown alongside the loader.
        vodSearchContent.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Restores the rows and removes the loader; the rows' own visibility is still whatever
        // showSearchResults last set.
        vodSearchContent.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showSearchResults(VodSearchResponse searchResponse) {
        // Empties all seven lists first, so results of an earlier query never mix with new ones,
        // even in categories that now come back empty.
        clearResults();
        // A category is shown only when its list is non-null and has items, and null and empty
        // both count as no results. For example, a response with three movies and null series
        // shows the movie row with those three items and hides the series row.
        if (searchResponse.getMovies() != null && !searchResponse.getMovies().isEmpty()) {
            vodSearchResMovies.setVisibility(View.VISIBLE);
            movies.addAll(searchResponse.getMovies());
        } else {
            vodSearchResMovies.setVisibility(View.GONE);
        }
        if (searchResponse.getSeries() != null && !searchResponse.getSeries().isEmpty()) {
            vodSearchResSeries.setVisibility(View.VISIBLE);
            series.addAll(searchResponse.getSeries());
        } else {
            vodSearchResSeries.setVisibility(View.GONE);
        }
        if (searchResponse.getPrograms() != null && !searchResponse.getPrograms().isEmpty()) {
            vodSearchResPrograms.setVisibility(View.VISIBLE);
            programs.addAll(searchResponse.getPrograms());
        } else {
            vodSearchResPrograms.setVisibility(View.GONE);
        }
        if (searchResponse.getPlays() != null && !searchResponse.getPlays().isEmpty()) {
            vodSearchResPlays.setVisibility(View.VISIBLE);
            plays.addAll(searchResponse.getPlays());
        } else {
            vodSearchResPlays.setVisibility(View.GONE);
        }
        if (searchResponse.getArabicMovies() != null && !searchResponse.getArabicMovies().isEmpty()) {
            vodSearchResArabicMovies.setVisibility(View.VISIBLE);
            arabicMovies.addAll(searchResponse.getArabicMovies());
        } else {
            vodSearchResArabicMovies.setVisibility(View.GONE);
        }
        if (searchResponse.getArabicSeries() != null && !searchResponse.getArabicSeries().isEmpty()) {
            vodSearchResArabicSeries.setVisibility(View.VISIBLE);
            arabicSeries.addAll(searchResponse.getArabicSeries());
        } else {
            vodSearchResArabicSeries.setVisibility(View.GONE);
        }
        if (searchResponse.getShortMovies() != null && !searchResponse.getShortMovies().isEmpty()) {
            vodSearchResShortMovies.setVisibility(View.VISIBLE);
            shortMovies.addAll(searchResponse.getShortMovies());
        } else {
            vodSearchResShortMovies.setVisibility(View.GONE);
        }
        // One notify per adapter after every list is refilled, so rows that were cleared also
        // redraw as empty.
        notifyAdapters();
    }

    /**
     * Full refresh for all seven adapters, needed because their lists were changed directly rather
     * than through the adapters.
     */
    void notifyAdapters() {
        moviesAdapter.notifyDataSetChanged();
        seriesAdapter.notifyDataSetChanged();
        programsAdapter.notifyDataSetChanged();
        playsAdapter.notifyDataSetChanged();
        arabicMoviesAdapter.notifyDataSetChanged();
        arabicSeriesAdapter.notifyDataSetChanged();
        shortMoviesAdapter.notifyDataSetChanged();
    }

    /**
     * Empties each list in place so the adapters, which hold these same instances, see the change;
     * a null list is first replaced by a new empty one.
     */
    void clearResults() {
        (movies != null ? movies : (movies = new ArrayList<>())).clear();
        (series != null ? series : (series = new ArrayList<>())).clear();
        (programs != null ? programs : (programs = new ArrayList<>())).clear();
        (plays != null ? plays : (plays = new ArrayList<>())).clear();
        (arabicMovies != null ? arabicMovies : (arabicMovies = new ArrayList<>())).clear();
        (arabicSeries != null ? arabicSeries : (arabicSeries = new ArrayList<>())).clear();
        (shortMovies != null ? shortMovies : (shortMovies = new ArrayList<>())).clear();
    }
}
