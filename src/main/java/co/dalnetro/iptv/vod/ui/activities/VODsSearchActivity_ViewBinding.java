/*
 * Connects VODsSearchActivity's view fields to the views in its inflated layout for ButterKnife.
 * The constructor finds each required view by id under the given root and casts it to the field's
 * type, and unbind later sets those same fields back to null. The two are meant to run in that
 * order, once each, and unbind refuses a second call. ButterKnife.bind(this) in the activity's
 * onCreate locates this class and constructs it with the activity and its root view.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

/**
 * Handed back to callers as an Unbinder, whose unbind releases the activity's view references.
 */
public class VODsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats a null here as proof it already
     * ran.
     */
    private VODsSearchActivity target;

    /**
     * Must run on the UI thread with a source view that contains every id below. Each lookup
     * throws at once, naming the field, if its id is missing or the view has another type, so a
     * layout that drops or retypes any of these views makes binding fail inside onCreate.
     */
    @UiThread
    public VODsSearchActivity_ViewBinding(VODsSearchActivity target, View source) {
        this.target = target;

        // The quoted text only describes the field in the error thrown when the lookup fails.
        target.vodSearchET = Utils.findRequiredViewAsType(source, R.id.vodSearchET, "field 'vodSearchET'", EditText.class);
        target.vodSearchIV = Utils.findRequiredViewAsType(source, R.id.vodSearchIV, "field 'vodSearchIV'", ImageView.class);
        // Each of the seven categories binds four views: its RecyclerView, its start and end
        // indicator images, and its LinearLayout row container.
        target.searchResMoviesRV = Utils.findRequiredViewAsType(source, R.id.searchResMoviesRV, "field 'searchResMoviesRV'", RecyclerView.class);
        target.searchResMoviesToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResMoviesToStartIndicator, "field 'searchResMoviesToStartIndicator'", ImageView.class);
        target.searchResMoviesToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResMoviesToEndIndicator, "field 'searchResMoviesToEndIndicator'", ImageView.class);
        target.vodSearchResMovies = Utils.findRequiredViewAsType(source, R.id.vodSearchResMovies, "field 'vodSearchResMovies'", LinearLayout.class);
        target.searchResSeriesRV = Utils.findRequiredViewAsType(source, R.id.searchResSeriesRV, "field 'searchResSeriesRV'", RecyclerView.class);
        target.searchResSeriesToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResSeriesToStartIndicator, "field 'searchResSeriesToStartIndicator'", ImageView.class);
        target.searchResSeriesToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResSeriesToEndIndicator, "field 'searchResSeriesToEndIndicator'", ImageView.class);
        target.vodSearchResSeries = Utils.findRequiredViewAsType(source, R.id.vodSearchResSeries, "field 'vodSearchResSeries'", LinearLayout.class);
        target.searchResProgramsRV = Utils.findRequiredViewAsType(source, R.id.searchResProgramsRV, "field 'searchResProgramsRV'", RecyclerView.class);
        target.searchResProgramsToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResProgramsToStartIndicator, "field 'searchResProgramsToStartIndicator'", ImageView.class);
        target.searchResProgramsToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResProgramsToEndIndicator, "field 'searchResProgramsToEndIndicator'", ImageView.class);
        target.vodSearchResPrograms = Utils.findRequiredViewAsType(source, R.id.vodSearchResPrograms, "field 'vodSearchResPrograms'", LinearLayout.class);
        target.searchResShortMoviesRV = Utils.findRequiredViewAsType(source, R.id.searchResShortMoviesRV, "field 'searchResShortMoviesRV'", RecyclerView.class);
        target.searchResShortMoviesToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResShortMoviesToStartIndicator, "field 'searchResShortMoviesToStartIndicator'", ImageView.class);
        target.searchResShortMoviesToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResShortMoviesToEndIndicator, "field 'searchResShortMoviesToEndIndicator'", ImageView.class);
        target.vodSearchResShortMovies = Utils.findRequiredViewAsType(source, R.id.vodSearchResShortMovies, "field 'vodSearchResShortMovies'", LinearLayout.class);
        target.searchResPlaysRV = Utils.findRequiredViewAsType(source, R.id.searchResPlaysRV, "field 'searchResPlaysRV'", RecyclerView.class);
        target.searchResPlaysToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResPlaysToStartIndicator, "field 'searchResPlaysToStartIndicator'", ImageView.class);
        target.searchResPlaysToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResPlaysToEndIndicator, "field 'searchResPlaysToEndIndicator'", ImageView.class);
        target.vodSearchResPlays = Utils.findRequiredViewAsType(source, R.id.vodSearchResPlays, "field 'vodSearchResPlays'", LinearLayout.class);
        target.searchResArabicMoviesRV = Utils.findRequiredViewAsType(source, R.id.searchResArabicMoviesRV, "field 'searchResArabicMoviesRV'", RecyclerView.class);
        target.searchResArabicMoviesToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResArabicMoviesToStartIndicator, "field 'searchResArabicMoviesToStartIndicator'", ImageView.class);
        target.searchResArabicMoviesToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResArabicMoviesToEndIndicator, "field 'searchResArabicMoviesToEndIndicator'", ImageView.class);
        target.vodSearchResArabicMovies = Utils.findRequiredViewAsType(source, R.id.vodSearchResArabicMovies, "field 'vodSearchResArabicMovies'", LinearLayout.class);
        target.searchResArabicSeriesRV = Utils.findRequiredViewAsType(source, R.id.searchResArabicSeriesRV, "field 'searchResArabicSeriesRV'", RecyclerView.class);
        target.searchResArabicSeriesToStartIndicator = Utils.findRequiredViewAsType(source, R.id.searchResArabicSeriesToStartIndicator, "field 'searchResArabicSeriesToStartIndicator'", ImageView.class);
        target.searchResArabicSeriesToEndIndicator = Utils.findRequiredViewAsType(source, R.id.searchResArabicSeriesToEndIndicator, "field 'searchResArabicSeriesToEndIndicator'", ImageView.class);
        target.vodSearchResArabicSeries = Utils.findRequiredViewAsType(source, R.id.vodSearchResArabicSeries, "field 'vodSearchResArabicSeries'", LinearLayout.class);
        // The scroll container and the loading panel are the two views that showLoading and
        // hideLoading swap.
        target.vodSearchContent = Utils.findRequiredViewAsType(source, R.id.vodSearchContent, "field 'vodSearchContent'", ScrollView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    }

    /**
     * Clears every reference set in the constructor so the activity no longer holds its views; the
     * CallSuper annotation requires any override to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        VODsSearchActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released from this point on.
        this.target = null;

        // The same fields the constructor set, in the same order; activity methods that use these
        // views need to run before unbind.
        target.vodSearchET = null;
        target.vodSearchIV = null;
        target.searchResMoviesRV = null;
        target.searchResMoviesToStartIndicator = null;
        target.searchResMoviesToEndIndicator = null;
        target.vodSearchResMovies = null;
        target.searchResSeriesRV = null;
        target.searchResSeriesToStartIndicator = null;
        target.searchResSeriesToEndIndicator = null;
        target.vodSearchResSeries = null;
        target.searchResProgramsRV = null;
        target.searchResProgramsToStartIndicator = null;
        target.searchResProgramsToEndIndicator = null;
        target.vodSearchResPrograms = null;
        target.searchResShortMoviesRV = null;
        target.searchResShortMoviesToStartIndicator = null;
        target.searchResShortMoviesToEndIndicator = null;
        target.vodSearchResShortMovies = null;
        target.searchResPlaysRV = null;
        target.searchResPlaysToStartIndicator = null;
        target.searchResPlaysToEndIndicator = null;
        target.vodSearchResPlays = null;
        target.searchResArabicMoviesRV = null;
        target.searchResArabicMoviesToStartIndicator = null;
        target.searchResArabicMoviesToEndIndicator = null;
        target.vodSearchResArabicMovies = null;
        target.searchResArabicSeriesRV = null;
        target.searchResArabicSeriesToStartIndicator = null;
        target.searchResArabicSeriesToEndIndicator = null;
        target.vodSearchResArabicSeries = null;
        target.vodSearchContent = null;
        target.loading = null;
    }
}
