/*
 * Binds the views of a VOD screen layout to fields on a VODsNewActivity and routes taps on the
 * search icon to its onViewClicked method. The constructor looks up each view by resource id
 * inside the given source view and stores it on the target, failing at once if an id is absent or
 * has the wrong type. unbind later nulls the same fields and detaches the click listener. The two
 * must run in that order, with unbind called only once, because the target field doubles as the
 * bound or unbound flag. Besides the slider, tabs, scroll and loading views, the layout holds
 * twenty-six list rows of five views each.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.customViews.InteractiveScrollView;

import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;

/**
 * Holds the activity it filled so that unbind can reach the same fields. The constructor's view
 * lookups and the one click listener are the only links it creates, and unbind undoes both.
 * Callers receive it as an Unbinder and keep it until the activity's views are torn down.
 */
public class VODsNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value marks the binding as already
   * cleared, and the next unbind call turns that into an exception instead of silently nulling
   * fields a second time.
   */
  private VODsNewActivity target;

  /**
   * Keeps the search icon separately from target.vodSearchIV. unbind nulls that field before it
   * removes the listener, so it needs its own reference to the view.
   */
  private View searchClickView;

  /**
   * Must run on the main thread, because it attaches a listener to a live view. The source view
   * must already contain every id named below, or construction stops at the first missing one.
   * Views found before that point stay assigned on the target.
   */
  @UiThread
  public VODsNewActivity_ViewBinding(final VODsNewActivity target, View source) {
    // Stored first so unbind can later clear the same object. The local parameter, not this field,
    // is what the click listener below captures.
    this.target = target;

    // Scratch holder used only for the search icon. That view needs both a field and a listener,
    // so the lookup and the cast are split into two steps around it.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result. It throws
    // IllegalStateException if the view is missing or of another class, and the quoted field name
    // goes into that message. A layout change that drops or retypes any of these ids therefore
    // surfaces here rather than as a later NullPointerException in the activity.
    target.vodSlider = Utils.findRequiredViewAsType(source, R.id.vodSlider, "field 'vodSlider'", SliderLayout.class);
    // Only assigns the indicator view to the target. Nothing in this class attaches it to
    // vodSlider, so any link between the two has to be made by the activity itself.
    target.customIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
    // The description names both the field and the method, so a missing vodSearchIV reports both
    // uses in the error. The untyped View is kept because the listener and searchClickView need
    // it.
    view = Utils.findRequiredView(source, R.id.vodSearchIV, "field 'vodSearchIV' and method 'onViewClicked'");
    // castView checks the view already found against ImageView and throws IllegalStateException on
    // a mismatch. It does not search source again.
    target.vodSearchIV = Utils.castView(view, R.id.vodSearchIV, "field 'vodSearchIV'", ImageView.class);
    // Saved before the listener is attached, so unbind can reach the exact view that owns the
    // listener even after target.vodSearchIV has been nulled.
    searchClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still awaiting its re-enable post on the main thread. A fast double tap on the search icon
    // therefore calls onViewClicked once. The flag is shared by all such listeners, so a tap on
    // another debounced view in the same frame is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick replaces onClick, and the library calls it only when the debounce check passes.
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, so onViewClicked takes no arguments and cannot tell
        // which view fired it. This listener is the only caller shown for it. The anonymous class
        // captures the constructor's target, which keeps the activity reachable from the view
        // until unbind removes the listener.
        target.onViewClicked();
      }
    });
    // Bound here, but no tab listener or link to the lists is set up. Selection handling belongs
    // to the activity.
    target.vodTabLayout = Utils.findRequiredViewAsType(source, R.id.vodTabLayout, "field 'vodTabLayout'", TabLayout.class);
    // Bound as a plain LinearLayout. The code here sets no content or visibility on it, only the
    // reference.
    target.vodParentView = Utils.findRequiredViewAsType(source, R.id.vodParentView, "field 'vodParentView'", LinearLayout.class);
    // Bound by reference only. Whether it shows or hides is left to the activity, and so is its
    // relation to the loading container bound a few lines below.
    target.listLoaderProgress = Utils.findRequiredViewAsType(source, R.id.listLoaderProgress, "field 'listLoaderProgress'", ProgressBar.class);
    // Must be the custom InteractiveScrollView class in the layout, not a stock ScrollView, or the
    // type check in findRequiredViewAsType throws.
    target.vodScroll = Utils.findRequiredViewAsType(source, R.id.vodScroll, "field 'vodScroll'", InteractiveScrollView.class);
    target.vodArrowDown = Utils.findRequiredViewAsType(source, R.id.vodArrowDown, "field 'vodArrowDown'", ImageView.class);
    // A LinearLayout, not a ProgressBar, so the layout's loading element has to be declared as
    // that container type.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // Expected to be a FrameLayout. Declaring the rootView id on another layout type in the XML
    // makes this line throw IllegalStateException.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    // First of twenty-six rows, each bound as the same five views in the same order: title
    // TextView, RecyclerView, to-start ImageView, to-end ImageView and the row's root
    // LinearLayout. Adding a row means adding five ids to the layout, five fields to the activity,
    // five lookups here and five nulling lines in unbind.
    target.vodLatestListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodLatestListTitleTV, "field 'vodLatestListTitleTV'", TextView.class);
    // Only the RecyclerView is bound. No adapter or layout manager is set here, so the activity
    // must supply both before the row can show items.
    target.vodLatestListRV = Utils.findRequiredViewAsType(source, R.id.vodLatestListRV, "field 'vodLatestListRV'", RecyclerView.class);
    // The start and end indicators of each row are bound as plain ImageViews. Nothing here ties
    // them to the row's scroll position.
    target.vodLatestListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodLatestListToStartIndicator, "field 'vodLatestListToStartIndicator'", ImageView.class);
    target.vodLatestListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodLatestListToEndIndicator, "field 'vodLatestListToEndIndicator'", ImageView.class);
    // The row's root is bound separately from its title and list, so the whole row can be
    // addressed through one view while its children stay reachable.
    target.vodLatestListRootView = Utils.findRequiredViewAsType(source, R.id.vodLatestListRootView, "field 'vodLatestListRootView'", LinearLayout.class);
    // Second row, same five-view pattern as the first.
    target.vodRecentListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodRecentListTitleTV, "field 'vodRecentListTitleTV'", TextView.class);
    target.vodRecentListRV = Utils.findRequiredViewAsType(source, R.id.vodRecentListRV, "field 'vodRecentListRV'", RecyclerView.class);
    target.vodRecentListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodRecentListToStartIndicator, "field 'vodRecentListToStartIndicator'", ImageView.class);
    target.vodRecentListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodRecentListToEndIndicator, "field 'vodRecentListToEndIndicator'", ImageView.class);
    target.vodRecentListRootView = Utils.findRequiredViewAsType(source, R.id.vodRecentListRootView, "field 'vodRecentListRootView'", LinearLayout.class);
    // Same five-view pattern. Any id renamed in the layout must be renamed both in the lookup and
    // in its quoted description, or the error text will point at the wrong field.
    target.vodMostViewedListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodMostViewedListTitleTV, "field 'vodMostViewedListTitleTV'", TextView.class);
    target.vodMostViewedListRV = Utils.findRequiredViewAsType(source, R.id.vodMostViewedListRV, "field 'vodMostViewedListRV'", RecyclerView.class);
    target.vodMostViewedListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodMostViewedListToStartIndicator, "field 'vodMostViewedListToStartIndicator'", ImageView.class);
    target.vodMostViewedListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodMostViewedListToEndIndicator, "field 'vodMostViewedListToEndIndicator'", ImageView.class);
    target.vodMostViewedListRootView = Utils.findRequiredViewAsType(source, R.id.vodMostViewedListRootView, "field 'vodMostViewedListRootView'", LinearLayout.class);
    // From here on the rows follow the same shape, one per category name. Their order here matches
    // their nulling order in unbind, which makes a missing or extra entry easy to spot.
    target.vodActionListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodActionListTitleTV, "field 'vodActionListTitleTV'", TextView.class);
    target.vodActionListRV = Utils.findRequiredViewAsType(source, R.id.vodActionListRV, "field 'vodActionListRV'", RecyclerView.class);
    target.vodActionListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodActionListToStartIndicator, "field 'vodActionListToStartIndicator'", ImageView.class);
    target.vodActionListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodActionListToEndIndicator, "field 'vodActionListToEndIndicator'", ImageView.class);
    target.vodActionListRootView = Utils.findRequiredViewAsType(source, R.id.vodActionListRootView, "field 'vodActionListRootView'", LinearLayout.class);
    target.vodDramaListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodDramaListTitleTV, "field 'vodDramaListTitleTV'", TextView.class);
    target.vodDramaListRV = Utils.findRequiredViewAsType(source, R.id.vodDramaListRV, "field 'vodDramaListRV'", RecyclerView.class);
    target.vodDramaListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodDramaListToStartIndicator, "field 'vodDramaListToStartIndicator'", ImageView.class);
    target.vodDramaListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodDramaListToEndIndicator, "field 'vodDramaListToEndIndicator'", ImageView.class);
    target.vodDramaListRootView = Utils.findRequiredViewAsType(source, R.id.vodDramaListRootView, "field 'vodDramaListRootView'", LinearLayout.class);
    target.vodComedyListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodComedyListTitleTV, "field 'vodComedyListTitleTV'", TextView.class);
    target.vodComedyListRV = Utils.findRequiredViewAsType(source, R.id.vodComedyListRV, "field 'vodComedyListRV'", RecyclerView.class);
    target.vodComedyListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodComedyListToStartIndicator, "field 'vodComedyListToStartIndicator'", ImageView.class);
    target.vodComedyListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodComedyListToEndIndicator, "field 'vodComedyListToEndIndicator'", ImageView.class);
    target.vodComedyListRootView = Utils.findRequiredViewAsType(source, R.id.vodComedyListRootView, "field 'vodComedyListRootView'", LinearLayout.class);
    target.vodKidsListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodKidsListTitleTV, "field 'vodKidsListTitleTV'", TextView.class);
    target.vodKidsListRV = Utils.findRequiredViewAsType(source, R.id.vodKidsListRV, "field 'vodKidsListRV'", RecyclerView.class);
    target.vodKidsListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodKidsListToStartIndicator, "field 'vodKidsListToStartIndicator'", ImageView.class);
    target.vodKidsListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodKidsListToEndIndicator, "field 'vodKidsListToEndIndicator'", ImageView.class);
    target.vodKidsListRootView = Utils.findRequiredViewAsType(source, R.id.vodKidsListRootView, "field 'vodKidsListRootView'", LinearLayout.class);
    target.vodAdventureListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodAdventureListTitleTV, "field 'vodAdventureListTitleTV'", TextView.class);
    target.vodAdventureListRV = Utils.findRequiredViewAsType(source, R.id.vodAdventureListRV, "field 'vodAdventureListRV'", RecyclerView.class);
    target.vodAdventureListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodAdventureListToStartIndicator, "field 'vodAdventureListToStartIndicator'", ImageView.class);
    target.vodAdventureListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodAdventureListToEndIndicator, "field 'vodAdventureListToEndIndicator'", ImageView.class);
    target.vodAdventureListRootView = Utils.findRequiredViewAsType(source, R.id.vodAdventureListRootView, "field 'vodAdventureListRootView'", LinearLayout.class);
    target.vodAnimationListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodAnimationListTitleTV, "field 'vodAnimationListTitleTV'", TextView.class);
    target.vodAnimationListRV = Utils.findRequiredViewAsType(source, R.id.vodAnimationListRV, "field 'vodAnimationListRV'", RecyclerView.class);
    target.vodAnimationListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodAnimationListToStartIndicator, "field 'vodAnimationListToStartIndicator'", ImageView.class);
    target.vodAnimationListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodAnimationListToEndIndicator, "field 'vodAnimationListToEndIndicator'", ImageView.class);
    target.vodAnimationListRootView = Utils.findRequiredViewAsType(source, R.id.vodAnimationListRootView, "field 'vodAnimationListRootView'", LinearLayout.class);
    // Same pattern again. Each lookup is independent, so a failure in one row does not undo the
    // fields already assigned for earlier rows.
    target.vodBiographyListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodBiographyListTitleTV, "field 'vodBiographyListTitleTV'", TextView.class);
    target.vodBiographyListRV = Utils.findRequiredViewAsType(source, R.id.vodBiographyListRV, "field 'vodBiographyListRV'", RecyclerView.class);
    target.vodBiographyListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodBiographyListToStartIndicator, "field 'vodBiographyListToStartIndicator'", ImageView.class);
    target.vodBiographyListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodBiographyListToEndIndicator, "field 'vodBiographyListToEndIndicator'", ImageView.class);
    target.vodBiographyListRootView = Utils.findRequiredViewAsType(source, R.id.vodBiographyListRootView, "field 'vodBiographyListRootView'", LinearLayout.class);
    target.vodCrimeListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodCrimeListTitleTV, "field 'vodCrimeListTitleTV'", TextView.class);
    target.vodCrimeListRV = Utils.findRequiredViewAsType(source, R.id.vodCrimeListRV, "field 'vodCrimeListRV'", RecyclerView.class);
    target.vodCrimeListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodCrimeListToStartIndicator, "field 'vodCrimeListToStartIndicator'", ImageView.class);
    target.vodCrimeListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodCrimeListToEndIndicator, "field 'vodCrimeListToEndIndicator'", ImageView.class);
    target.vodCrimeListRootView = Utils.findRequiredViewAsType(source, R.id.vodCrimeListRootView, "field 'vodCrimeListRootView'", LinearLayout.class);
    target.vodFamilyListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodFamilyListTitleTV, "field 'vodFamilyListTitleTV'", TextView.class);
    target.vodFamilyListRV = Utils.findRequiredViewAsType(source, R.id.vodFamilyListRV, "field 'vodFamilyListRV'", RecyclerView.class);
    target.vodFamilyListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodFamilyListToStartIndicator, "field 'vodFamilyListToStartIndicator'", ImageView.class);
    target.vodFamilyListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodFamilyListToEndIndicator, "field 'vodFamilyListToEndIndicator'", ImageView.class);
    target.vodFamilyListRootView = Utils.findRequiredViewAsType(source, R.id.vodFamilyListRootView, "field 'vodFamilyListRootView'", LinearLayout.class);
    target.vodHorrorListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodHorrorListTitleTV, "field 'vodHorrorListTitleTV'", TextView.class);
    target.vodHorrorListRV = Utils.findRequiredViewAsType(source, R.id.vodHorrorListRV, "field 'vodHorrorListRV'", RecyclerView.class);
    target.vodHorrorListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodHorrorListToStartIndicator, "field 'vodHorrorListToStartIndicator'", ImageView.class);
    target.vodHorrorListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodHorrorListToEndIndicator, "field 'vodHorrorListToEndIndicator'", ImageView.class);
    target.vodHorrorListRootView = Utils.findRequiredViewAsType(source, R.id.vodHorrorListRootView, "field 'vodHorrorListRootView'", LinearLayout.class);
    target.vodMysteryListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodMysteryListTitleTV, "field 'vodMysteryListTitleTV'", TextView.class);
    target.vodMysteryListRV = Utils.findRequiredViewAsType(source, R.id.vodMysteryListRV, "field 'vodMysteryListRV'", RecyclerView.class);
    target.vodMysteryListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodMysteryListToStartIndicator, "field 'vodMysteryListToStartIndicator'", ImageView.class);
    target.vodMysteryListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodMysteryListToEndIndicator, "field 'vodMysteryListToEndIndicator'", ImageView.class);
    target.vodMysteryListRootView = Utils.findRequiredViewAsType(source, R.id.vodMysteryListRootView, "field 'vodMysteryListRootView'", LinearLayout.class);
    target.vodDocumentaryListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodDocumentaryListTitleTV, "field 'vodDocumentaryListTitleTV'", TextView.class);
    target.vodDocumentaryListRV = Utils.findRequiredViewAsType(source, R.id.vodDocumentaryListRV, "field 'vodDocumentaryListRV'", RecyclerView.class);
    target.vodDocumentaryListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodDocumentaryListToStartIndicator, "field 'vodDocumentaryListToStartIndicator'", ImageView.class);
    target.vodDocumentaryListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodDocumentaryListToEndIndicator, "field 'vodDocumentaryListToEndIndicator'", ImageView.class);
    target.vodDocumentaryListRootView = Utils.findRequiredViewAsType(source, R.id.vodDocumentaryListRootView, "field 'vodDocumentaryListRootView'", LinearLayout.class);
    target.vodSciFiListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodSciFiListTitleTV, "field 'vodSciFiListTitleTV'", TextView.class);
    target.vodSciFiListRV = Utils.findRequiredViewAsType(source, R.id.vodSciFiListRV, "field 'vodSciFiListRV'", RecyclerView.class);
    target.vodSciFiListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodSciFiListToStartIndicator, "field 'vodSciFiListToStartIndicator'", ImageView.class);
    target.vodSciFiListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodSciFiListToEndIndicator, "field 'vodSciFiListToEndIndicator'", ImageView.class);
    target.vodSciFiListRootView = Utils.findRequiredViewAsType(source, R.id.vodSciFiListRootView, "field 'vodSciFiListRootView'", LinearLayout.class);
    target.vodThrillerListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodThrillerListTitleTV, "field 'vodThrillerListTitleTV'", TextView.class);
    target.vodThrillerListRV = Utils.findRequiredViewAsType(source, R.id.vodThrillerListRV, "field 'vodThrillerListRV'", RecyclerView.class);
    target.vodThrillerListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodThrillerListToStartIndicator, "field 'vodThrillerListToStartIndicator'", ImageView.class);
    target.vodThrillerListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodThrillerListToEndIndicator, "field 'vodThrillerListToEndIndicator'", ImageView.class);
    target.vodThrillerListRootView = Utils.findRequiredViewAsType(source, R.id.vodThrillerListRootView, "field 'vodThrillerListRootView'", LinearLayout.class);
    target.vodFantasyListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodFantasyListTitleTV, "field 'vodFantasyListTitleTV'", TextView.class);
    target.vodFantasyListRV = Utils.findRequiredViewAsType(source, R.id.vodFantasyListRV, "field 'vodFantasyListRV'", RecyclerView.class);
    target.vodFantasyListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodFantasyListToStartIndicator, "field 'vodFantasyListToStartIndicator'", ImageView.class);
    target.vodFantasyListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodFantasyListToEndIndicator, "field 'vodFantasyListToEndIndicator'", ImageView.class);
    target.vodFantasyListRootView = Utils.findRequiredViewAsType(source, R.id.vodFantasyListRootView, "field 'vodFantasyListRootView'", LinearLayout.class);
    target.vodMusicalListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodMusicalListTitleTV, "field 'vodMusicalListTitleTV'", TextView.class);
    target.vodMusicalListRV = Utils.findRequiredViewAsType(source, R.id.vodMusicalListRV, "field 'vodMusicalListRV'", RecyclerView.class);
    target.vodMusicalListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodMusicalListToStartIndicator, "field 'vodMusicalListToStartIndicator'", ImageView.class);
    target.vodMusicalListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodMusicalListToEndIndicator, "field 'vodMusicalListToEndIndicator'", ImageView.class);
    target.vodMusicalListRootView = Utils.findRequiredViewAsType(source, R.id.vodMusicalListRootView, "field 'vodMusicalListRootView'", LinearLayout.class);
    target.vodAnimeListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodAnimeListTitleTV, "field 'vodAnimeListTitleTV'", TextView.class);
    target.vodAnimeListRV = Utils.findRequiredViewAsType(source, R.id.vodAnimeListRV, "field 'vodAnimeListRV'", RecyclerView.class);
    target.vodAnimeListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodAnimeListToStartIndicator, "field 'vodAnimeListToStartIndicator'", ImageView.class);
    target.vodAnimeListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodAnimeListToEndIndicator, "field 'vodAnimeListToEndIndicator'", ImageView.class);
    target.vodAnimeListRootView = Utils.findRequiredViewAsType(source, R.id.vodAnimeListRootView, "field 'vodAnimeListRootView'", LinearLayout.class);
    // Uses the Westren spelling in both the id and the field, and the two must stay matched, since
    // R.id.vodWestrenListTitleTV is looked up by that exact name.
    target.vodWestrenListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodWestrenListTitleTV, "field 'vodWestrenListTitleTV'", TextView.class);
    target.vodWestrenListRV = Utils.findRequiredViewAsType(source, R.id.vodWestrenListRV, "field 'vodWestrenListRV'", RecyclerView.class);
    target.vodWestrenListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodWestrenListToStartIndicator, "field 'vodWestrenListToStartIndicator'", ImageView.class);
    target.vodWestrenListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodWestrenListToEndIndicator, "field 'vodWestrenListToEndIndicator'", ImageView.class);
    target.vodWestrenListRootView = Utils.findRequiredViewAsType(source, R.id.vodWestrenListRootView, "field 'vodWestrenListRootView'", LinearLayout.class);
    target.vodSuperHeroListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodSuperHeroListTitleTV, "field 'vodSuperHeroListTitleTV'", TextView.class);
    target.vodSuperHeroListRV = Utils.findRequiredViewAsType(source, R.id.vodSuperHeroListRV, "field 'vodSuperHeroListRV'", RecyclerView.class);
    target.vodSuperHeroListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodSuperHeroListToStartIndicator, "field 'vodSuperHeroListToStartIndicator'", ImageView.class);
    target.vodSuperHeroListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodSuperHeroListToEndIndicator, "field 'vodSuperHeroListToEndIndicator'", ImageView.class);
    target.vodSuperHeroListRootView = Utils.findRequiredViewAsType(source, R.id.vodSuperHeroListRootView, "field 'vodSuperHeroListRootView'", LinearLayout.class);
    target.vodRealityListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodRealityListTitleTV, "field 'vodRealityListTitleTV'", TextView.class);
    target.vodRealityListRV = Utils.findRequiredViewAsType(source, R.id.vodRealityListRV, "field 'vodRealityListRV'", RecyclerView.class);
    target.vodRealityListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodRealityListToStartIndicator, "field 'vodRealityListToStartIndicator'", ImageView.class);
    target.vodRealityListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodRealityListToEndIndicator, "field 'vodRealityListToEndIndicator'", ImageView.class);
    target.vodRealityListRootView = Utils.findRequiredViewAsType(source, R.id.vodRealityListRootView, "field 'vodRealityListRootView'", LinearLayout.class);
    target.vodTalkShowListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodTalkShowListTitleTV, "field 'vodTalkShowListTitleTV'", TextView.class);
    target.vodTalkShowListRV = Utils.findRequiredViewAsType(source, R.id.vodTalkShowListRV, "field 'vodTalkShowListRV'", RecyclerView.class);
    target.vodTalkShowListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodTalkShowListToStartIndicator, "field 'vodTalkShowListToStartIndicator'", ImageView.class);
    target.vodTalkShowListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodTalkShowListToEndIndicator, "field 'vodTalkShowListToEndIndicator'", ImageView.class);
    target.vodTalkShowListRootView = Utils.findRequiredViewAsType(source, R.id.vodTalkShowListRootView, "field 'vodTalkShowListRootView'", LinearLayout.class);
    target.vodWarListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodWarListTitleTV, "field 'vodWarListTitleTV'", TextView.class);
    target.vodWarListRV = Utils.findRequiredViewAsType(source, R.id.vodWarListRV, "field 'vodWarListRV'", RecyclerView.class);
    target.vodWarListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodWarListToStartIndicator, "field 'vodWarListToStartIndicator'", ImageView.class);
    target.vodWarListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodWarListToEndIndicator, "field 'vodWarListToEndIndicator'", ImageView.class);
    target.vodWarListRootView = Utils.findRequiredViewAsType(source, R.id.vodWarListRootView, "field 'vodWarListRootView'", LinearLayout.class);
    // Last of the twenty-six rows.
    target.vodEntertainmentListTitleTV = Utils.findRequiredViewAsType(source, R.id.vodEntertainmentListTitleTV, "field 'vodEntertainmentListTitleTV'", TextView.class);
    target.vodEntertainmentListRV = Utils.findRequiredViewAsType(source, R.id.vodEntertainmentListRV, "field 'vodEntertainmentListRV'", RecyclerView.class);
    target.vodEntertainmentListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodEntertainmentListToStartIndicator, "field 'vodEntertainmentListToStartIndicator'", ImageView.class);
    target.vodEntertainmentListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodEntertainmentListToEndIndicator, "field 'vodEntertainmentListToEndIndicator'", ImageView.class);
    target.vodEntertainmentListRootView = Utils.findRequiredViewAsType(source, R.id.vodEntertainmentListRootView, "field 'vodEntertainmentListRootView'", LinearLayout.class);
    // Outside the row pattern. It is bound last, and the same order holds in unbind.
    target.vodContentsLL = Utils.findRequiredViewAsType(source, R.id.vodContentsLL, "field 'vodContentsLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the nulling starts, while the body
    // still has an object to work on.
    VODsNewActivity target = this.target;
    // A second unbind call, or a call after any earlier clear, throws IllegalStateException here.
    // Callers must therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding no longer holds the activity, whatever else
    // unbind then does.
    this.target = null;

    // Every view field assigned in the constructor is set to null here in the same order. After
    // unbind, code in the activity that reads any of these fields gets null, so it must not run
    // past this point.
    target.vodSlider = null;
    target.customIndicator = null;
    // Only the field is cleared here. The view itself still carries the click listener until the
    // last lines of this method remove it through searchClickView.
    target.vodSearchIV = null;
    target.vodTabLayout = null;
    target.vodParentView = null;
    target.listLoaderProgress = null;
    target.vodScroll = null;
    target.vodArrowDown = null;
    target.loading = null;
    target.rootView = null;
    // Rows are cleared five fields at a time, mirroring the constructor. A field added there but
    // not here keeps its view referenced by the activity after unbind.
    target.vodLatestListTitleTV = null;
    target.vodLatestListRV = null;
    target.vodLatestListToStartIndicator = null;
    target.vodLatestListToEndIndicator = null;
    target.vodLatestListRootView = null;
    target.vodRecentListTitleTV = null;
    target.vodRecentListRV = null;
    target.vodRecentListToStartIndicator = null;
    target.vodRecentListToEndIndicator = null;
    target.vodRecentListRootView = null;
    target.vodMostViewedListTitleTV = null;
    target.vodMostViewedListRV = null;
    target.vodMostViewedListToStartIndicator = null;
    target.vodMostViewedListToEndIndicator = null;
    target.vodMostViewedListRootView = null;
    target.vodActionListTitleTV = null;
    target.vodActionListRV = null;
    target.vodActionListToStartIndicator = null;
    target.vodActionListToEndIndicator = null;
    target.vodActionListRootView = null;
    target.vodDramaListTitleTV = null;
    target.vodDramaListRV = null;
    target.vodDramaListToStartIndicator = null;
    target.vodDramaListToEndIndicator = null;
    target.vodDramaListRootView = null;
    target.vodComedyListTitleTV = null;
    target.vodComedyListRV = null;
    target.vodComedyListToStartIndicator = null;
    target.vodComedyListToEndIndicator = null;
    target.vodComedyListRootView = null;
    target.vodKidsListTitleTV = null;
    target.vodKidsListRV = null;
    target.vodKidsListToStartIndicator = null;
    target.vodKidsListToEndIndicator = null;
    target.vodKidsListRootView = null;
    target.vodAdventureListTitleTV = null;
    target.vodAdventureListRV = null;
    target.vodAdventureListToStartIndicator = null;
    target.vodAdventureListToEndIndicator = null;
    target.vodAdventureListRootView = null;
    target.vodAnimationListTitleTV = null;
    target.vodAnimationListRV = null;
    target.vodAnimationListToStartIndicator = null;
    target.vodAnimationListToEndIndicator = null;
    target.vodAnimationListRootView = null;
    target.vodBiographyListTitleTV = null;
    target.vodBiographyListRV = null;
    target.vodBiographyListToStartIndicator = null;
    target.vodBiographyListToEndIndicator = null;
    target.vodBiographyListRootView = null;
    // The middle rows follow the same five-line pattern as the first.
    target.vodCrimeListTitleTV = null;
    target.vodCrimeListRV = null;
    target.vodCrimeListToStartIndicator = null;
    target.vodCrimeListToEndIndicator = null;
    target.vodCrimeListRootView = null;
    target.vodFamilyListTitleTV = null;
    target.vodFamilyListRV = null;
    target.vodFamilyListToStartIndicator = null;
    target.vodFamilyListToEndIndicator = null;
    target.vodFamilyListRootView = null;
    target.vodHorrorListTitleTV = null;
    target.vodHorrorListRV = null;
    target.vodHorrorListToStartIndicator = null;
    target.vodHorrorListToEndIndicator = null;
    target.vodHorrorListRootView = null;
    target.vodMysteryListTitleTV = null;
    target.vodMysteryListRV = null;
    target.vodMysteryListToStartIndicator = null;
    target.vodMysteryListToEndIndicator = null;
    target.vodMysteryListRootView = null;
    target.vodDocumentaryListTitleTV = null;
    target.vodDocumentaryListRV = null;
    target.vodDocumentaryListToStartIndicator = null;
    target.vodDocumentaryListToEndIndicator = null;
    target.vodDocumentaryListRootView = null;
    target.vodSciFiListTitleTV = null;
    target.vodSciFiListRV = null;
    target.vodSciFiListToStartIndicator = null;
    target.vodSciFiListToEndIndicator = null;
    target.vodSciFiListRootView = null;
    target.vodThrillerListTitleTV = null;
    target.vodThrillerListRV = null;
    target.vodThrillerListToStartIndicator = null;
    target.vodThrillerListToEndIndicator = null;
    target.vodThrillerListRootView = null;
    target.vodFantasyListTitleTV = null;
    target.vodFantasyListRV = null;
    target.vodFantasyListToStartIndicator = null;
    target.vodFantasyListToEndIndicator = null;
    target.vodFantasyListRootView = null;
    target.vodMusicalListTitleTV = null;
    target.vodMusicalListRV = null;
    target.vodMusicalListToStartIndicator = null;
    target.vodMusicalListToEndIndicator = null;
    target.vodMusicalListRootView = null;
    target.vodAnimeListTitleTV = null;
    target.vodAnimeListRV = null;
    target.vodAnimeListToStartIndicator = null;
    target.vodAnimeListToEndIndicator = null;
    target.vodAnimeListRootView = null;
    // Must keep the same Westren spelling as the field declared on the activity.
    target.vodWestrenListTitleTV = null;
    target.vodWestrenListRV = null;
    target.vodWestrenListToStartIndicator = null;
    target.vodWestrenListToEndIndicator = null;
    target.vodWestrenListRootView = null;
    target.vodSuperHeroListTitleTV = null;
    target.vodSuperHeroListRV = null;
    target.vodSuperHeroListToStartIndicator = null;
    target.vodSuperHeroListToEndIndicator = null;
    target.vodSuperHeroListRootView = null;
    target.vodRealityListTitleTV = null;
    target.vodRealityListRV = null;
    target.vodRealityListToStartIndicator = null;
    target.vodRealityListToEndIndicator = null;
    target.vodRealityListRootView = null;
    target.vodTalkShowListTitleTV = null;
    target.vodTalkShowListRV = null;
    target.vodTalkShowListToStartIndicator = null;
    target.vodTalkShowListToEndIndicator = null;
    target.vodTalkShowListRootView = null;
    target.vodWarListTitleTV = null;
    target.vodWarListRV = null;
    target.vodWarListToStartIndicator = null;
    target.vodWarListToEndIndicator = null;
    target.vodWarListRootView = null;
    // Last row's five fields.
    target.vodEntertainmentListTitleTV = null;
    target.vodEntertainmentListRV = null;
    target.vodEntertainmentListToStartIndicator = null;
    target.vodEntertainmentListToEndIndicator = null;
    target.vodEntertainmentListRootView = null;
    // vodContentsLL, the only view bound outside the rows, is the last view field nulled, matching
    // its place in the constructor.
    target.vodContentsLL = null;

    // Removing the listener drops the anonymous class that captured the activity, so the search
    // view no longer keeps the activity reachable. This is why the view was stored in its own
    // field.
    searchClickView.setOnClickListener(null);
    // Clears the binding's own last view reference. After this line the binding holds neither the
    // activity nor any of its views.
    searchClickView = null;
  }
}
