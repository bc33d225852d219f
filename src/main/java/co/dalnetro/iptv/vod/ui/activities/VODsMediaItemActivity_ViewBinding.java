/*
 * Connects the views in VODsMediaItemActivity's layout to that activity's fields and later
 * releases them. The constructor looks up each view by id inside the given source view and casts
 * it to the field's type. The trailer and play buttons also get debounced click listeners, and
 * both call the activity's onViewClicked with the clicked view, so that method must tell the two
 * apart by the view it receives. unbind may run only once, after the constructor, and it clears
 * the fields and both listeners.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

/**
 * Keeps the activity and the two clickable button views so unbind can reach them after
 * construction.
 */
public class VODsMediaItemActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private VODsMediaItemActivity target;

  /**
   * Kept only so unbind can remove the trailer button's listener, because by then the activity's
   * own field has already been nulled.
   */
  private View trailerButtonView;

  private View playButtonView;

  @UiThread
  public VODsMediaItemActivity_ViewBinding(final VODsMediaItemActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout and these fields must stay in step.
    target.vodMediaViewImage = Utils.findRequiredViewAsType(source, R.id.vodMediaViewImage, "field 'vodMediaViewImage'", ImageView.class);
    target.vodSeasonListRV = Utils.findRequiredViewAsType(source, R.id.vodSeasonListRV, "field 'vodSeasonListRV'", RecyclerView.class);
    target.vodSeasonListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodSeasonListToStartIndicator, "field 'vodSeasonListToStartIndicator'", ImageView.class);
    target.vodSeasonListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodSeasonListToEndIndicator, "field 'vodSeasonListToEndIndicator'", ImageView.class);
    target.vodSeasonsListContainer = Utils.findRequiredViewAsType(source, R.id.vodSeasonsListContainer, "field 'vodSeasonsListContainer'", FrameLayout.class);
    target.vodEpisodsTV = Utils.findRequiredViewAsType(source, R.id.vodEpisodsTV, "field 'vodEpisodsTV'", TextView.class);
    target.vodEpisodeRV = Utils.findRequiredViewAsType(source, R.id.vodEpisodeRV, "field 'vodEpisodeRV'", HorizontalGridView.class);
    target.vodItemListToStartIndicator = Utils.findRequiredViewAsType(source, R.id.vodItemListToStartIndicator, "field 'vodItemListToStartIndicator'", ImageView.class);
    target.vodItemListToEndIndicator = Utils.findRequiredViewAsType(source, R.id.vodItemListToEndIndicator, "field 'vodItemListToEndIndicator'", ImageView.class);
    target.vodEpisodsListContainer = Utils.findRequiredViewAsType(source, R.id.vodEpisodsListContainer, "field 'vodEpisodsListContainer'", FrameLayout.class);
    target.vodMediaRelatedRV = Utils.findRequiredViewAsType(source, R.id.vodMediaRelatedRV, "field 'vodMediaRelatedRV'", RecyclerView.class);
    target.vodRelatedLL = Utils.findRequiredViewAsType(source, R.id.vodRelatedLL, "field 'vodRelatedLL'", LinearLayout.class);
    target.vodMediaItemRateTV = Utils.findRequiredViewAsType(source, R.id.vodMediaItemRateTV, "field 'vodMediaItemRateTV'", TextView.class);
    target.vodMediaRatersCountTV = Utils.findRequiredViewAsType(source, R.id.vodMediaRatersCountTV, "field 'vodMediaRatersCountTV'", TextView.class);
    target.vodRatingLayout = Utils.findRequiredViewAsType(source, R.id.vodRatingLayout, "field 'vodRatingLayout'", FrameLayout.class);
    target.vodMediaReleaseDateTV = Utils.findRequiredViewAsType(source, R.id.vodMediaReleaseDateTV, "field 'vodMediaReleaseDateTV'", TextView.class);
    target.vodMediaNameTV = Utils.findRequiredViewAsType(source, R.id.vodMediaNameTV, "field 'vodMediaNameTV'", TextView.class);
    // Fetched as a plain View first because the same reference serves the field, the listener and
    // the copy saved for unbind; the description names both the field and the method, so a
    // missing-view error mentions both.
    view = Utils.findRequiredView(source, R.id.vodMediaTrailerBTN, "field 'vodMediaTrailerBTN' and method 'onViewClicked'");
    target.vodMediaTrailerBTN = Utils.castView(view, R.id.vodMediaTrailerBTN, "field 'vodMediaTrailerBTN'", Button.class);
    trailerButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // press normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view, here the trailer button; the activity distinguishes the two
        // buttons only by this argument.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the trailer button, reusing the local view variable; playButtonView keeps
    // this second reference.
    view = Utils.findRequiredView(source, R.id.vodMediaPlayBTN, "field 'vodMediaPlayBTN' and method 'onViewClicked'");
    target.vodMediaPlayBTN = Utils.castView(view, R.id.vodMediaPlayBTN, "field 'vodMediaPlayBTN'", Button.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vodMediaBTNsLL = Utils.findRequiredViewAsType(source, R.id.vodMediaBTNsLL, "field 'vodMediaBTNsLL'", LinearLayout.class);
    target.vodMediaDirectorsTV = Utils.findRequiredViewAsType(source, R.id.vodMediaDirectorsTV, "field 'vodMediaDirectorsTV'", TextView.class);
    target.vodMediaWritersTV = Utils.findRequiredViewAsType(source, R.id.vodMediaWritersTV, "field 'vodMediaWritersTV'", TextView.class);
    target.vodMediaStarsTV = Utils.findRequiredViewAsType(source, R.id.vodMediaStarsTV, "field 'vodMediaStarsTV'", TextView.class);
    target.vodMediaDurationTV = Utils.findRequiredViewAsType(source, R.id.vodMediaDurationTV, "field 'vodMediaDurationTV'", TextView.class);
    target.vodMediaDescriptionTV = Utils.findRequiredViewAsType(source, R.id.vodMediaDescriptionTV, "field 'vodMediaDescriptionTV'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    target.vodEpisodesLoading = Utils.findRequiredViewAsType(source, R.id.vodEpisodesLoading, "field 'vodEpisodesLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields below can still be cleared after this.target is nulled.
    VODsMediaItemActivity target = this.target;
    // A second unbind call fails here, because the next line sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbinding; activity
    // code that touches these fields afterwards sees null.
    target.vodMediaViewImage = null;
    target.vodSeasonListRV = null;
    target.vodSeasonListToStartIndicator = null;
    target.vodSeasonListToEndIndicator = null;
    target.vodSeasonsListContainer = null;
    target.vodEpisodsTV = null;
    target.vodEpisodeRV = null;
    target.vodItemListToStartIndicator = null;
    target.vodItemListToEndIndicator = null;
    target.vodEpisodsListContainer = null;
    target.vodMediaRelatedRV = null;
    target.vodRelatedLL = null;
    target.vodMediaItemRateTV = null;
    target.vodMediaRatersCountTV = null;
    target.vodRatingLayout = null;
    target.vodMediaReleaseDateTV = null;
    target.vodMediaNameTV = null;
    target.vodMediaTrailerBTN = null;
    target.vodMediaPlayBTN = null;
    target.vodMediaBTNsLL = null;
    target.vodMediaDirectorsTV = null;
    target.vodMediaWritersTV = null;
    target.vodMediaStarsTV = null;
    target.vodMediaDurationTV = null;
    target.vodMediaDescriptionTV = null;
    target.rootView = null;
    target.loading = null;
    target.vodEpisodesLoading = null;

    // Listeners are removed through the saved views rather than the activity fields, which are
    // already null at this point; removing them drops the anonymous listeners' reference to the
    // activity.
    trailerButtonView.setOnClickListener(null);
    trailerButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
