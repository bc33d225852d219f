/*
 * Builds the VOD main page and keeps it in step with a presenter. onCreate binds the views and
 * wraps each row's title, list, two arrows and root into a VODsNewGenersVH in a fixed order. It
 * then builds the tabs and asks the presenter for the featured media and for the lists of the
 * current type. The presenter answers through the VODsMainPageView callbacks: featured items fill
 * the slider, and listModels turns a lists answer into row models that are dealt to the rows by
 * index. The vodType field is shared between the tab listener, which changes it and reloads, and
 * onMediaListsLoaded, which drops answers for any other type.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.customViews.InteractiveScrollView;
import co.dalnetro.iptv.models.vod.VodFeaturedMedia;
import co.dalnetro.iptv.models.vod.VodGenerItem;
import co.dalnetro.iptv.models.vod.VodListsResponse;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.models.vod.VodUiResponse;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.events.VODsGenerEvent;
import co.dalnetro.iptv.vod.events.VodFragmentEvent;
import co.dalnetro.iptv.vod.presenters.VODsMainPagePresenter;
import co.dalnetro.iptv.vod.viewHolders.VODsNewGenersVH;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;
import co.dalnetro.iptv.vod.views.VODsMainPageView;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The VOD main page: the featured slider, the seven type tabs and, for the chosen type, the rented,
 * recent, recently added and most watched lists and the genre rows, filled into the layout's rows
 * in that order. Row clicks arrive as EventBus events from VODsNewGenersVH.
 */
public class VODsNewActivity extends AppActivity implements VODsMainPageView {

    /**
     * The tab titles and the rented row titles, both in Constants.VodType order.
     */
    static final int[] tabTitles = {sy.e_lcom.iptv.R.string.vod_tabtitle_movies, sy.e_lcom.iptv.R.string.vod_tabtitle_series,
            sy.e_lcom.iptv.R.string.vod_tabtitle_programmes, sy.e_lcom.iptv.R.string.vod_tabtitle_arabic_movies,
            sy.e_lcom.iptv.R.string.vod_tabtitle_arabic_series, sy.e_lcom.iptv.R.string.vod_tabtitle_plays,
            sy.e_lcom.iptv.R.string.vod_tabtitle_short_movies};
    /**
     * tabTitles is read by tab position, which becomes Constants.VodType.values()[position], and
     * rentedTitles is read by vodType.ordinal(). A new type needs an entry at its ordinal in each
     * array, or listModels reads past the end of rentedTitles.
     */
    static final int[] rentedTitles = {sy.e_lcom.iptv.R.string.vod_rented_movies, sy.e_lcom.iptv.R.string.vod_rented_series,
            sy.e_lcom.iptv.R.string.vod_rented_programmes, sy.e_lcom.iptv.R.string.vod_rented_arabic_movies,
            sy.e_lcom.iptv.R.string.vod_rented_arabic_series, sy.e_lcom.iptv.R.string.vod_rented_plays,
            sy.e_lcom.iptv.R.string.vod_rented_short_movies};

    // Bound by VODsNewActivity_ViewBinding.
    SliderLayout vodSlider;
    /**
     * Handed to the slider as its custom indicator in onFeaturedMediaLoaded.
     */
    PagerIndicator customIndicator;
    /**
     * vodArrowDown is shown only while vodScroll can still scroll down; updateArrowDown keeps it
     * in step.
     */
    ImageView vodSearchIV, vodArrowDown;
    TabLayout vodTabLayout;
    /**
     * loading is shown while featured media loads. vodContentsLL, which holds the rows, is hidden
     * while lists load, and listLoaderProgress shows in its place.
     */
    LinearLayout vodParentView, loading, vodContentsLL;
    ProgressBar listLoaderProgress;
    InteractiveScrollView vodScroll;
    FrameLayout rootView;
    // Each row: title, list, start and end arrows, root.
    TextView vodLatestListTitleTV, vodRecentListTitleTV, vodMostViewedListTitleTV, vodActionListTitleTV,
            vodDramaListTitleTV, vodComedyListTitleTV, vodKidsListTitleTV, vodAdventureListTitleTV,
            vodAnimationListTitleTV, vodBiographyListTitleTV, vodCrimeListTitleTV, vodFamilyListTitleTV,
            vodHorrorListTitleTV, vodMysteryListTitleTV, vodDocumentaryListTitleTV, vodSciFiListTitleTV,
            vodThrillerListTitleTV, vodFantasyListTitleTV, vodMusicalListTitleTV, vodAnimeListTitleTV,
            vodWestrenListTitleTV, vodSuperHeroListTitleTV, vodRealityListTitleTV,
            vodTalkShowListTitleTV, vodWarListTitleTV, vodEntertainmentListTitleTV;
    /**
     * Which list a row shows is set by the order of the VODsNewGenersVH calls in onCreate, not by
     * these names. The Latest views make row 0, which takes the first non-empty list: rented when
     * it has items, otherwise recent.
     */
    RecyclerView vodLatestListRV, vodRecentListRV, vodMostViewedListRV, vodActionListRV, vodDramaListRV,
            vodComedyListRV, vodKidsListRV, vodAdventureListRV, vodAnimationListRV, vodBiographyListRV,
            vodCrimeListRV, vodFamilyListRV, vodHorrorListRV, vodMysteryListRV, vodDocumentaryListRV,
            vodSciFiListRV, vodThrillerListRV, vodFantasyListRV, vodMusicalListRV, vodAnimeListRV,
            vodWestrenListRV, vodSuperHeroListRV, vodRealityListRV, vodTalkShowListRV, vodWarListRV,
            vodEntertainmentListRV;
    ImageView vodLatestListToStartIndicator, vodRecentListToStartIndicator,
            vodMostViewedListToStartIndicator, vodActionListToStartIndicator,
            vodDramaListToStartIndicator, vodComedyListToStartIndicator, vodKidsListToStartIndicator,
            vodAdventureListToStartIndicator, vodAnimationListToStartIndicator,
            vodBiographyListToStartIndicator, vodCrimeListToStartIndicator,
            vodFamilyListToStartIndicator, vodHorrorListToStartIndicator,
            vodMysteryListToStartIndicator, vodDocumentaryListToStartIndicator,
            vodSciFiListToStartIndicator, vodThrillerListToStartIndicator,
            vodFantasyListToStartIndicator, vodMusicalListToStartIndicator,
            vodAnimeListToStartIndicator, vodWestrenListToStartIndicator,
            vodSuperHeroListToStartIndicator, vodRealityListToStartIndicator,
            vodTalkShowListToStartIndicator, vodWarListToStartIndicator,
            vodEntertainmentListToStartIndicator;
    ImageView vodLatestListToEndIndicator, vodRecentListToEndIndicator, vodMostViewedListToEndIndicator,
            vodActionListToEndIndicator, vodDramaListToEndIndicator, vodComedyListToEndIndicator,
            vodKidsListToEndIndicator, vodAdventureListToEndIndicator, vodAnimationListToEndIndicator,
            vodBiographyListToEndIndicator, vodCrimeListToEndIndicator, vodFamilyListToEndIndicator,
            vodHorrorListToEndIndicator, vodMysteryListToEndIndicator, vodDocumentaryListToEndIndicator,
            vodSciFiListToEndIndicator, vodThrillerListToEndIndicator, vodFantasyListToEndIndicator,
            vodMusicalListToEndIndicator, vodAnimeListToEndIndicator, vodWestrenListToEndIndicator,
            vodSuperHeroListToEndIndicator, vodRealityListToEndIndicator, vodTalkShowListToEndIndicator,
            vodWarListToEndIndicator, vodEntertainmentListToEndIndicator;
    LinearLayout vodLatestListRootView, vodRecentListRootView, vodMostViewedListRootView,
            vodActionListRootView, vodDramaListRootView, vodComedyListRootView, vodKidsListRootView,
            vodAdventureListRootView, vodAnimationListRootView, vodBiographyListRootView,
            vodCrimeListRootView, vodFamilyListRootView, vodHorrorListRootView, vodMysteryListRootView,
            vodDocumentaryListRootView, vodSciFiListRootView, vodThrillerListRootView,
            vodFantasyListRootView, vodMusicalListRootView, vodAnimeListRootView,
            vodWestrenListRootView, vodSuperHeroListRootView, vodRealityListRootView,
            vodTalkShowListRootView, vodWarListRootView, vodEntertainmentListRootView;

    /**
     * Created only after the views are bound, since its callbacks write into them.
     */
    VODsMainPagePresenter presenter;
    /**
     * The type whose lists are shown or being loaded. It starts at MOVIES, changes only in the tab
     * listener and is compared against each lists answer.
     */
    Constants.VodType vodType = Constants.VodType.MOVIES;
    /**
     * The 26 rows in display order: entry i of listModels goes to rows.get(i).
     */
    List<VODsNewGenersVH> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_vods_new);
        ButterKnife.bind(this);
        onViewsReady();
        presenter = new VODsMainPagePresenter(this);
        // Rows are built before setupTabs and the loads at the end, because a lists answer walks
        // this list. The order of these calls is the order in which lists appear.
        rows.add(new VODsNewGenersVH(vodLatestListRootView, vodLatestListTitleTV, vodLatestListRV, vodLatestListToStartIndicator, vodLatestListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodRecentListRootView, vodRecentListTitleTV, vodRecentListRV, vodRecentListToStartIndicator, vodRecentListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodMostViewedListRootView, vodMostViewedListTitleTV, vodMostViewedListRV, vodMostViewedListToStartIndicator, vodMostViewedListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodActionListRootView, vodActionListTitleTV, vodActionListRV, vodActionListToStartIndicator, vodActionListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodDramaListRootView, vodDramaListTitleTV, vodDramaListRV, vodDramaListToStartIndicator, vodDramaListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodComedyListRootView, vodComedyListTitleTV, vodComedyListRV, vodComedyListToStartIndicator, vodComedyListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodKidsListRootView, vodKidsListTitleTV, vodKidsListRV, vodKidsListToStartIndicator, vodKidsListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodAdventureListRootView, vodAdventureListTitleTV, vodAdventureListRV, vodAdventureListToStartIndicator, vodAdventureListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodAnimationListRootView, vodAnimationListTitleTV, vodAnimationListRV, vodAnimationListToStartIndicator, vodAnimationListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodBiographyListRootView, vodBiographyListTitleTV, vodBiographyListRV, vodBiographyListToStartIndicator, vodBiographyListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodCrimeListRootView, vodCrimeListTitleTV, vodCrimeListRV, vodCrimeListToStartIndicator, vodCrimeListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodFamilyListRootView, vodFamilyListTitleTV, vodFamilyListRV, vodFamilyListToStartIndicator, vodFamilyListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodHorrorListRootView, vodHorrorListTitleTV, vodHorrorListRV, vodHorrorListToStartIndicator, vodHorrorListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodMysteryListRootView, vodMysteryListTitleTV, vodMysteryListRV, vodMysteryListToStartIndicator, vodMysteryListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodDocumentaryListRootView, vodDocumentaryListTitleTV, vodDocumentaryListRV, vodDocumentaryListToStartIndicator, vodDocumentaryListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodSciFiListRootView, vodSciFiListTitleTV, vodSciFiListRV, vodSciFiListToStartIndicator, vodSciFiListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodThrillerListRootView, vodThrillerListTitleTV, vodThrillerListRV, vodThrillerListToStartIndicator, vodThrillerListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodFantasyListRootView, vodFantasyListTitleTV, vodFantasyListRV, vodFantasyListToStartIndicator, vodFantasyListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodMusicalListRootView, vodMusicalListTitleTV, vodMusicalListRV, vodMusicalListToStartIndicator, vodMusicalListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodAnimeListRootView, vodAnimeListTitleTV, vodAnimeListRV, vodAnimeListToStartIndicator, vodAnimeListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodWestrenListRootView, vodWestrenListTitleTV, vodWestrenListRV, vodWestrenListToStartIndicator, vodWestrenListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodSuperHeroListRootView, vodSuperHeroListTitleTV, vodSuperHeroListRV, vodSuperHeroListToStartIndicator, vodSuperHeroListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodRealityListRootView, vodRealityListTitleTV, vodRealityListRV, vodRealityListToStartIndicator, vodRealityListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodTalkShowListRootView, vodTalkShowListTitleTV, vodTalkShowListRV, vodTalkShowListToStartIndicator, vodTalkShowListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodWarListRootView, vodWarListTitleTV, vodWarListRV, vodWarListToStartIndicator, vodWarListToEndIndicator));
        rows.add(new VODsNewGenersVH(vodEntertainmentListRootView, vodEntertainmentListTitleTV, vodEntertainmentListRV, vodEntertainmentListToStartIndicator, vodEntertainmentListToEndIndicator));
        setupTabs();
        Helpers.setupFocusableView(vodSearchIV);
        // Every scroll of vodScroll reruns updateArrowDown, so the arrow hides once the bottom is
        // reached.
        vodScroll.getViewTreeObserver().addOnScrollChangedListener(this::updateArrowDown);
        // The two loads run independently; the lists load uses the starting type, MOVIES.
        presenter.loadFeaturedMedia();
        presenter.loadMediaLists(vodType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started. EventBus throws on a second register of the same
        // subscriber, and pairing register with the unregister in onStop keeps it to one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop, so events posted from this point on no longer reach
        // this screen.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The tabs are added before the listener, so only a user's choice loads a type.
     */
    void setupTabs() {
        for (int title : tabTitles) {
            // Inflated with a null parent, so the layout's root layout parameters are not applied;
            // setCustomView places the view in the tab.
            View tabView = LayoutInflater.from(this).inflate(sy.e_lcom.iptv.R.layout.tabitem_general, null);
            ((TextView) tabView.findViewById(R.id.tabTextTV)).setText(title);
            vodTabLayout.addTab(vodTabLayout.newTab().setCustomView(tabView));
        }
        vodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps to type by ordinal: the third tab, position 2, gives values()[2].
                // The field is set before the load, so the answer passes the check in
                // onMediaListsLoaded.
                vodType = Constants.VodType.values()[tab.getPosition()];
                presenter.loadMediaLists(vodType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the selected tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void onViewClicked() {
        startActivity(new Intent(this, VODsSearchActivity.class));
    }

    void updateArrowDown() {
        // canScrollVertically(1) is true while content remains below and false at the bottom,
        // where the arrow goes away.
        vodArrowDown.setVisibility(vodScroll.canScrollVertically(1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFeaturedMediaLoaded(VodUiResponse result) {
        List<VodFeaturedMedia> featured = result.getFeatured();
        // A null or empty featured list returns before removeAllSliders, so slides from an earlier
        // answer stay.
        if (featured == null || featured.isEmpty()) {
            return;
        }
        // Clears earlier slides, so a repeated answer does not append duplicates.
        vodSlider.removeAllSliders();
        for (VodFeaturedMedia item : featured) {
            DefaultSliderView sliderView = new DefaultSliderView(this);
            // Picks the poster for the slider's on-screen ratio; centerCrop fills the slide.
            sliderView.image(item.getPosterForRatio(Helpers.getScreenRatio(vodSlider)))
                    .description(item.getSource().getDisplayName())
                    .setRequestOption(new RequestOptions().centerCrop())
                    .setOnSliderClickListener(this::onSliderClicked);
            // Each slide keeps its source media as JSON under extra. onSliderClicked reads it
            // back, so both places must use the same key.
            sliderView.bundle(new Bundle());
            sliderView.getBundle().putString("extra", item.getSource().toJson());
            vodSlider.addSlider(sliderView);
        }
        vodSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        vodSlider.setCustomAnimation(new DescriptionAnimation());
        vodSlider.setCustomIndicator(customIndicator);
        // Interval of 4000 ms between automatic slide changes.
        vodSlider.setDuration(4000);
        // The slider itself takes the D-pad focus; a click on it opens the slide shown.
        vodSlider.setOnClickListener(v -> onSliderClicked(vodSlider.getCurrentSlider()));
    }

    void onSliderClicked(BaseSliderView slider) {
        Intent intent = new Intent(this, VODsMediaItemActivity.class);
        // Passes the JSON under vod_media_item, the key openMediaItem also uses, so
        // VODsMediaItemActivity gets the same extra from both the slider and the rows.
        intent.putExtra("vod_media_item", slider.getBundle().getString("extra"));
        startActivity(intent);
    }

    @Override
    public void onMediaListsLoaded(VodListsResponse result, Constants.VodType vodType) {
        // An answer for a tab the user has left since is dropped.
        if (vodType != this.vodType) {
            return;
        }
        // Models come out in display order, with empty lists already dropped.
        List<VodMainListObjectModel> lists = listModels(this, result, vodType);
        // Example: 5 models fill rows 0 to 4 and clear rows 5 to 25, which removes lists left from
        // an earlier type. Models past the 26th get no row.
        for (int i = 0; i < rows.size(); i++) {
            if (i < lists.size()) {
                // The third argument is the inverse of showMore: false for rented and genre rows,
                // true for recent, recently added and most watched.
                rows.get(i).bindData(lists.get(i), vodType, !lists.get(i).isShowMore());
            } else {
                rows.get(i).clearData();
            }
        }
        // Posted rather than called directly, so the check runs later on the UI thread, once the
        // rebound rows have been processed.
        vodScroll.post(this::updateArrowDown);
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
        // Hides the previous type's rows as a whole for the length of the load.
        vodContentsLL.setVisibility(View.GONE);
        listLoaderProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListsLoading() {
        vodContentsLL.setVisibility(View.VISIBLE);
        listLoaderProgress.setVisibility(View.GONE);
    }

    @Subscribe
    public void handleVODsGenerMoreEvent(VODsGenerEvent generEvent) {
        // Uses the type carried in the event, the one the row was bound with, not the current
        // vodType.
        openMore(this, generEvent.getGenerItem(), generEvent.getCurrentType());
    }

    @Subscribe
    public void handleVODFragmentEvent(VodFragmentEvent fragmentEvent) {
        // A media card click opens that media's page.
        openMediaItem(this, fragmentEvent.getMedia());
    }

    /**
     * The non-empty lists of a type as rows: rented (with "more"), recent, recently added and most
     * watched (plain lists), then one row per genre (with "more"). Empty for a null answer.
     */
    static List<VodMainListObjectModel> listModels(Context context, VodListsResponse result, Constants.VodType vodType) {
        // Example: rented empty, recent with 3 items, recently added null, most watched with 5,
        // and genres Action with 4 movies and Drama with none. That input gives three models, in
        // order: recent, most watched, Action.
        List<VodMainListObjectModel> lists = new ArrayList<>();
        if (result == null) {
            return lists;
        }
        // The rented title follows the type through rentedTitles[vodType.ordinal()].
        addList(lists, context.getString(rentedTitles[vodType.ordinal()]), true, result.getRented());
        addList(lists, context.getString(sy.e_lcom.iptv.R.string.vod_recent), false, result.getRecent());
        addList(lists, context.getString(sy.e_lcom.iptv.R.string.vod_recently_added), false, result.getRecentlyAdded());
        addList(lists, context.getString(sy.e_lcom.iptv.R.string.vod_most_watched), false, result.getMostWatched());
        // Genres keep the order of getGenres(). A genre with null or empty movies gets no model,
        // so later genres move up a row.
        if (result.getGenres() != null) {
            for (VodGenerItem gener : result.getGenres()) {
                if (gener.getMovies() != null && !gener.getMovies().isEmpty()) {
                    // Genre models carry their id and both display names; the non-null id is what
                    // sends openMore to the genre page.
                    lists.add(new VodMainListObjectModel(gener.getId(), gener.getDisplayNameEn(), gener.getDisplayNameAr(), true, gener.getMovies()));
                }
            }
        }
        return lists;
    }

    /**
     * The fixed lists have no genre id; the title is already in the app's language.
     */
    private static void addList(List<VodMainListObjectModel> lists, String title, boolean showMore, List<VodMedia> media) {
        if (media != null && !media.isEmpty()) {
            // A null id and the same title for both names. A null or empty media list adds
            // nothing.
            lists.add(new VodMainListObjectModel(null, title, title, showMore, media));
        }
    }

    /**
     * "More" of a genre opens its page by year; the rented row, which has no genre id, opens the
     * rented page of the type.
     */
    static void openMore(Activity activity, VodMainListObjectModel model, Constants.VodType vodType) {
        // Example: the rented model, whose id is null, opens VODsRentedMoreActivity, while a genre
        // with an id opens VODsGridCatsActivity. The recent, recently added and most watched
        // models also have null ids.
        Intent intent = new Intent(activity, model.getId() == null ? VODsRentedMoreActivity.class : VODsGridCatsActivity.class);
        // The type goes into the intent through VodType.addTo, and the row model goes as JSON
        // under vodModelItem.
        vodType.addTo(intent);
        intent.putExtra("vodModelItem", model.toJson());
        activity.startActivity(intent);
    }

    static void openMediaItem(Activity activity, VodMedia media) {
        Intent intent = new Intent(activity, VODsMediaItemActivity.class);
        // Media as JSON under vod_media_item, the same key onSliderClicked uses.
        intent.putExtra("vod_media_item", media.toJson());
        activity.startActivity(intent);
    }
}
