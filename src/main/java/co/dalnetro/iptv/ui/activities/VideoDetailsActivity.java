/*
 * Shows one video's photo, name, description and daily cost, and offers trailer playback, full
 * playback or purchase. The Video arrives as a serializable 'video' extra in onCreate and is
 * stored in the video field, which every button handler reads. A purchase goes through
 * VideoDetailsPresenter, whose callbacks toggle the loading view and, on success, reveal Play and
 * start PlayerActivity. Both playback paths pass PlayerActivity a 'media' extra.
 */
package co.dalnetro.iptv.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.presenters.VideoDetailsPresenter;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.VideoDetailsView;

import com.bumptech.glide.Glide;

public class VideoDetailsActivity extends AppActivity implements VideoDetailsView {

  private void playTrailer(View btnPlayTrailer) {
    // The trailer is wrapped in a fresh Media that carries the video's id but the trailer URL, so
    // the player receives the trailer rather than the full video.
    Media media = new Media();
    media.id = video.id;
    media.mediaUrl = video.trailerUrl;

    Intent intent = new Intent(this, PlayerActivity.class);
    intent.putExtra("media", media);
    startActivity(intent);
  }

  private void playVideo(View btnPlay) {
    Intent intent = new Intent(this, PlayerActivity.class);
    intent.putExtra("media", video);
    startActivity(intent);
  }

  private void confirmPurchase(View btnBuy) {
    // The message embeds costPerDay in a string resource. OK asks the presenter to purchase the
    // current video, and Back does nothing beyond closing the dialog.
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, sy.e_lcom.iptv.R.style.AlertDialogThemeLight);

    alertDialogBuilder.setTitle(getResources().getString(sy.e_lcom.iptv.R.string.are_you_sure));
    String costMessage = getResources().getString(sy.e_lcom.iptv.R.string.this_content_price_is, String.valueOf(video.costPerDay));
    alertDialogBuilder.setMessage(costMessage);
    alertDialogBuilder.setPositiveButton(getResources().getString(sy.e_lcom.iptv.R.string.ok), (dialog, which) -> VideoDetailsActivity.this.onPurchaseConfirmed(dialog, which));

    alertDialogBuilder.setNegativeButton(getResources().getString(sy.e_lcom.iptv.R.string.back), (dialog, which) -> ignore(dialog, which));
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

  private void onPurchaseConfirmed(DialogInterface dialog, int which) {
    VideoDetailsActivity.this.presenter.purchaseVideo2(VideoDetailsActivity.this.video);
  }

  @BindView(R.id.photo)
  ImageView photo;
  @BindView(R.id.display_name)
  TextView display_name;
  @BindView(R.id.cost_per_day)
  TextView cost_per_day;
  @BindView(R.id.display_description)
  TextView display_description;
  @BindView(R.id.content)
  View content_layout;
  @BindView(R.id.loading)
  View loading_layout;
  @BindView(R.id.btn_play_trailer)
  Button btn_play_trailer;
  @BindView(R.id.btn_play)
  Button btn_play;
  @BindView(R.id.btn_buy)
  Button btn_buy;

  VideoDetailsPresenter presenter;

  Video video;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(sy.e_lcom.iptv.R.layout.activity_video_details);
    ButterKnife.bind(this);
    presenter = new VideoDetailsPresenter(this);

    // The caller must supply a Video under 'video'; every later line reads it without a null
    // check.
    this.video = (Video) getIntent().getSerializableExtra("video");
    Glide.with(this)
            .load(video.photoUrl)
            .into(photo);

    display_name.setText(video.getName());
    display_description.setText(video.getDescription());
    display_description.setMovementMethod(new ScrollingMovementMethod());
    // Appends to the label's existing layout text, giving e.g. label + ': 500 ' + the currency
    // string for a costPerDay of 500.
    cost_per_day.setText(TextUtils.concat(cost_per_day.getText(), ": ", String.valueOf(video.costPerDay), " ", getString(sy.e_lcom.iptv.R.string.syp)));

    Helpers.setupFocusableView(btn_play_trailer);
    Helpers.setupFocusableView(btn_play);
    Helpers.setupFocusableView(btn_buy);

    btn_play_trailer.setOnClickListener(v -> VideoDetailsActivity.this.playTrailer(v));
    btn_play.setOnClickListener(v -> VideoDetailsActivity.this.playVideo(v));
    btn_buy.setOnClickListener(v -> VideoDetailsActivity.this.confirmPurchase(v));

    // The trailer button always takes the initial focus. Play is shown when the video is already
    // purchased or free (costPerDay 0), and Buy is shown otherwise.
    btn_play_trailer.requestFocus();
    if (video.purchased || video.costPerDay == 0) {
      btn_play.setVisibility(View.VISIBLE);
    }
    else {
      btn_buy.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showLoading() {
    content_layout.setVisibility(View.GONE);
    loading_layout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    content_layout.setVisibility(View.VISIBLE);
    loading_layout.setVisibility(View.GONE);
  }

  @Override
  public void onVideoPurchased(Video video) {
    btn_play.setVisibility(View.VISIBLE);
    btn_buy.setVisibility(View.GONE);
    Toast.makeText(this, getString(sy.e_lcom.iptv.R.string.purchase_success), Toast.LENGTH_LONG).show();
    video.selected=true;
    this.video=video;
    // onRestart shows this screen again from its intent, which must now hold the bought video.
    getIntent().putExtra("video", video);
    Intent intent = new Intent(this, PlayerActivity.class);
    intent.putExtra("media", this.video);
    startActivity(intent);
  }

  @Override
  public void showPurchaseError() {
    Toast.makeText(this, getString(sy.e_lcom.iptv.R.string.purchase_failed), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onRestart() {
    super.onRestart();
    startActivity(getIntent());
    VideoDetailsActivity.this.finish();
  }

  private static void ignore(DialogInterface dialog, int which) {
  }
}
