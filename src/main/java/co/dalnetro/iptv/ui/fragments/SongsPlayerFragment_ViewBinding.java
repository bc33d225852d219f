/*
 * Binds the player fragment's views and click handlers to its layout, and later releases them. The
 * constructor looks up each required view in the inflated source and stores it on the target
 * fragment's fields. For the seven buttons it also keeps the view locally and attaches a
 * debouncing click listener that forwards to the fragment's matching handler. unbind() reverses
 * this: it clears the fragment's fields, then detaches each stored listener. The constructor needs
 * an already inflated layout, and unbind() may run only once.
 */
package co.dalnetro.iptv.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.widgets.PlayPauseView;
import co.dalnetro.iptv.widgets.Slider;

public class SongsPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private SongsPlayerFragment target;

  /**
   * The clicked views are kept here so unbind() can still remove their listeners after the
   * fragment's fields are nulled.
   */
  private View playButtonView;
  private View backwardButtonView;
  private View forwardButtonView;
  private View fastForwardButtonView;
  private View fastRewindButtonView;
  private View shuffleButtonView;
  private View autoPlayButtonView;

  @UiThread
  public SongsPlayerFragment_ViewBinding(final SongsPlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent from source, so a layout without the button fails while binding rather than at the
    // first click.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btn_play' and method 'onPlayClicked'");
    // castView throws if the view is not a PlayPauseView; the same object then serves as both the
    // field and the click source.
    target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", PlayPauseView.class);
    playButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until a reset
    // posted to the main thread runs, so a rapid double tap reaches onPlayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to the handler's parameter type, here PlayPauseView;
        // the names and positions passed in only label the error message if that cast fails.
        target.onPlayClicked(Utils.castParam(p0, "doClick", 0, "onPlayClicked", 0, PlayPauseView.class));
      }
    });
    // Views without handlers are found and cast in one step and are not kept locally, since
    // unbind() has no listener to remove from them.
    target.image_songAlbumArtBlur = Utils.findRequiredViewAsType(source, R.id.image_songAlbumArtBlur, "field 'image_songAlbumArtBlur'", ImageView.class);
    target.time_progress_slide = Utils.findRequiredViewAsType(source, R.id.slidepanel_time_progress, "field 'time_progress_slide'", TextView.class);
    target.time_total_slide = Utils.findRequiredViewAsType(source, R.id.slidepanel_time_total, "field 'time_total_slide'", TextView.class);
    target.audioPg = Utils.findRequiredViewAsType(source, R.id.audio_progress_control, "field 'audioPg'", Slider.class);
    target.pgPlayPauseLayout = Utils.findRequiredViewAsType(source, R.id.pgPlayPauseLayout, "field 'pgPlayPauseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_backward, "field 'btn_backward' and method 'onBackwardClicked'");
    target.btn_backward = Utils.castView(view, R.id.btn_backward, "field 'btn_backward'", ImageButton.class);
    backwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers without parameters never see the clicked view.
        target.onBackwardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'btn_forward' and method 'onForwardClicked'");
    target.btn_forward = Utils.castView(view, R.id.btn_forward, "field 'btn_forward'", ImageButton.class);
    forwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fast_forward, "field 'btn_fast_forward' and method 'onFastForwardClicked'");
    target.btn_fast_forward = Utils.castView(view, R.id.btn_fast_forward, "field 'btn_fast_forward'", ImageButton.class);
    fastForwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastForwardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fast_rewind, "field 'btn_fast_rewind' and method 'onFastRewindClicked'");
    target.btn_fast_rewind = Utils.castView(view, R.id.btn_fast_rewind, "field 'btn_fast_rewind'", ImageButton.class);
    fastRewindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFastRewindClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shuffle, "field 'btn_shuffle' and method 'onShuffleClicked'");
    target.btn_shuffle = Utils.castView(view, R.id.btn_shuffle, "field 'btn_shuffle'", ImageButton.class);
    shuffleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shuffle and auto-play buttons are ImageButtons, which extend ImageView, so the cast
        // to the handler's ImageView parameter succeeds.
        target.onShuffleClicked(Utils.castParam(p0, "doClick", 0, "onShuffleClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auto_play, "field 'btn_auto_play' and method 'onAutoPlayClicked'");
    target.btn_auto_play = Utils.castView(view, R.id.btn_auto_play, "field 'btn_auto_play'", ImageButton.class);
    autoPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoPlayClicked(Utils.castParam(p0, "doClick", 0, "onAutoPlayClicked", 0, ImageView.class));
      }
    });
    target.text_songName = Utils.findRequiredViewAsType(source, R.id.text_songName, "field 'text_songName'", TextView.class);
    target.text_songAlb = Utils.findRequiredViewAsType(source, R.id.text_songAlb, "field 'text_songAlb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SongsPlayerFragment target = this.target;
    // this.target is nulled just below, so a repeated unbind() throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer refers to the destroyed view tree
    // while the fragment object itself lives on.
    target.btn_play = null;
    target.image_songAlbumArtBlur = null;
    target.time_progress_slide = null;
    target.time_total_slide = null;
    target.audioPg = null;
    target.pgPlayPauseLayout = null;
    target.btn_backward = null;
    target.btn_forward = null;
    target.btn_fast_forward = null;
    target.btn_fast_rewind = null;
    target.btn_shuffle = null;
    target.btn_auto_play = null;
    target.text_songName = null;
    target.text_songAlb = null;

    // Removing each listener detaches the anonymous classes, which hold the target fragment, from
    // the views; the local references are then cleared too.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    backwardButtonView.setOnClickListener(null);
    backwardButtonView = null;
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
    fastForwardButtonView.setOnClickListener(null);
    fastForwardButtonView = null;
    fastRewindButtonView.setOnClickListener(null);
    fastRewindButtonView = null;
    shuffleButtonView.setOnClickListener(null);
    shuffleButtonView = null;
    autoPlayButtonView.setOnClickListener(null);
    autoPlayButtonView = null;
  }
}
