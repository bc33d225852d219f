/*
 * Shows one VOD item and handles playing or renting it. onCreate reads the item from the
 * "vod_media_item" JSON extra, builds the seasons, episodes and related lists over lists that this
 * activity owns, fills the page with showMedia and requests the related items. Choosing a season
 * empties the episodes and asks the presenter for them, and onEpisodesLoaded refills them and
 * relabels the play button. Renting goes through a confirm dialog to presenter.purchaseMedia, and
 * onMediaPurchased and onMediaUpdated replace media and run showMedia again, which keeps the
 * season chosen before. The playable item and its label come from playableMedia and needsRent,
 * which read the item's price.
 */
package co.dalnetro.iptv.vod.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.app.AppActivity;
import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.customViews.CenterLayoutManager;
import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.models.vod.VodSeason;
import co.dalnetro.iptv.ui.activities.PlayerActivity;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.VODsRVAdapter;
import co.dalnetro.iptv.vod.presenters.VODsMediaItemPresenter;
import co.dalnetro.iptv.vod.viewHolders.VODsSeasonItemVH;
import co.dalnetro.iptv.vod.views.OnSeasonSelectedListener;
import co.dalnetro.iptv.vod.views.VODsMediaItemView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * One VOD item: its details, the seasons of a series with the chosen season's episodes, the
 * related items, the trailer and play buttons, and rent for a priced item. The backend hands out
 * the stream of a priced item (or of a priced series' episodes) only once the user has rented it,
 * so a missing stream on a priced item means it is still to be rented.
 */
public class VODsMediaItemActivity extends AppActivity implements VODsMediaItemView {

    // Bound by VODsMediaItemActivity_ViewBinding.
    ImageView vodMediaViewImage, vodSeasonListToStartIndicator, vodSeasonListToEndIndicator;
    /**
     * Like the fields above, these are bound by the generated view binding.
     */
    ImageView vodItemListToStartIndicator, vodItemListToEndIndicator;
    RecyclerView vodSeasonListRV, vodMediaRelatedRV;
    HorizontalGridView vodEpisodeRV;
    FrameLayout vodSeasonsListContainer, vodEpisodsListContainer, vodRatingLayout, rootView;
    LinearLayout vodRelatedLL, vodMediaBTNsLL, loading, vodEpisodesLoading;
    TextView vodEpisodsTV, vodMediaItemRateTV, vodMediaRatersCountTV, vodMediaReleaseDateTV, vodMediaNameTV;
    TextView vodMediaDirectorsTV, vodMediaWritersTV, vodMediaStarsTV, vodMediaDurationTV, vodMediaDescriptionTV;
    Button vodMediaTrailerBTN, vodMediaPlayBTN;

    VODsMediaItemPresenter presenter;
    /**
     * The item on display; a purchase or a refetch replaces it with the returned copy.
     */
    VodMedia media;
    /**
     * Kept across showMedia runs, so that after a refetch the same season is chosen again by its
     * id.
     */
    VodSeason selectedSeason;
    /**
     * The adapters hold these lists by reference, so they are only cleared and refilled, never
     * reassigned.
     */
    List<VodSeason> seasons = new ArrayList<>();
    List<VodMedia> episodes = new ArrayList<>();
    List<VodMedia> relatedItems = new ArrayList<>();
    VODsRVAdapter episodesAdapter, relatedAdapter;
    RecyclerView.Adapter<VODsSeasonItemVH> seasonsAdapter;
    CenterLayoutManager seasonsLayoutManager, relatedLayoutManager;

    /**
     * The episodes are emptied at once, so the previous season's episodes cannot be shown or
     * played while the new ones load.
     */
    OnSeasonSelectedListener seasonSelectedListener = season -> {
        selectedSeason = season;
        // Every season cell is rebound so the check mark moves to the chosen one.
        seasonsAdapter.notifyDataSetChanged();
        episodes.clear();
        episodesAdapter.notifyDataSetChanged();
        presenter.loadSeasonEpisodes(season);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(sy.e_lcom.iptv.R.layout.activity_vods_media_item);
        ButterKnife.bind(this);
        onViewsReady();
        presenter = new VODsMediaItemPresenter(this);
        // The item arrives as a JSON string and is parsed here.
        media = VodMedia.fromJson(getIntent().getStringExtra("vod_media_item"));
        // Must run before showMedia, which notifies the seasons adapter and may select a season
        // that uses the episodes adapter.
        setupLists();
        Helpers.setupFocusableView(vodMediaTrailerBTN);
        Helpers.setupFocusableView(vodMediaPlayBTN);
        // The play button takes the first focus.
        vodMediaPlayBTN.requestFocus();
        showMedia();
        // The related items are requested only once, here; onRestart refreshes the item but not
        // this list.
        presenter.loadRelatedItems(media);
    }

    /**
     * Back from the player or from another item: the item is fetched again, since a rental may
     * have changed it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onMediaUpdated receives the answer and runs showMedia again, which also reloads the
        // chosen season's episodes.
        presenter.updateMedia(media);
    }

    @Override
    protected void onDestroy() {
        // The view is detached from the presenter before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    void setupLists() {
        seasonsLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        vodSeasonListRV.setLayoutManager(seasonsLayoutManager);
        seasonsAdapter = new RecyclerView.Adapter<VODsSeasonItemVH>() {
            @NonNull
            @Override
            public VODsSeasonItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new VODsSeasonItemVH(LayoutInflater.from(parent.getContext()).inflate(sy.e_lcom.iptv.R.layout.item_vod_season, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull VODsSeasonItemVH holder, int position) {
                VodSeason season = seasons.get(position);
                holder.vodSeasonTitleTV.setText(season.getDisplayName());
                // Seasons are matched by id, not by reference, because a refetched item brings new
                // season objects.
                holder.vodSeasonTitleTV.setChecked(selectedSeason != null && season.getId().equals(selectedSeason.getId()));
                // A click runs the same path as a selection made by showMedia.
                holder.itemView.setOnClickListener(v -> seasonSelectedListener.seasonSelected(season));
            }

            @Override
            public int getItemCount() {
                return seasons.size();
            }
        };
        vodSeasonListRV.setAdapter(seasonsAdapter);
        // The indicators receive the backing seasons list itself, the same one the adapter reads.
        Helpers.setupScrollIndicators(vodSeasonsListContainer, vodSeasonListRV, seasonsLayoutManager,
                vodSeasonListToStartIndicator, vodSeasonListToEndIndicator, seasons, true);

        // An episode click goes through play, so a priced item still to be rented asks for a
        // rental instead.
        episodesAdapter = new VODsRVAdapter(this, episodes, this::play);
        // Episodes arrive whole, so no loading tile is shown; with no "more" listener, there is no
        // "more" tile either.
        episodesAdapter.setLoadMoreEnabled(false);
        vodEpisodeRV.setAdapter(episodesAdapter);
        // The HorizontalGridView's own layout manager is passed, since none is set here.
        Helpers.setupScrollIndicators(vodEpisodsListContainer, vodEpisodeRV, vodEpisodeRV.getLayoutManager(),
                vodItemListToStartIndicator, vodItemListToEndIndicator, episodes, true);

        relatedLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        vodMediaRelatedRV.setLayoutManager(relatedLayoutManager);
        // A related click opens that item's own detail page.
        relatedAdapter = new VODsRVAdapter(this, relatedItems, item -> VODsNewActivity.openMediaItem(this, item));
        relatedAdapter.setLoadMoreEnabled(false);
        vodMediaRelatedRV.setAdapter(relatedAdapter);
    }

    /**
     * Fills the details from the item; a series lists its seasons and loads the first one's
     * episodes, or those of the season chosen before.
     */
    void showMedia() {
        vodMediaNameTV.setText(media.getDisplayName());
        Glide.with(this).load(media.getPhotoUrl()).into(vodMediaViewImage);
        // The raters line is filled only when a rating exists; a missing raters count leaves it
        // empty.
        vodRatingLayout.setVisibility(media.getRating() != null ? View.VISIBLE : View.GONE);
        if (media.getRating() != null) {
            vodMediaItemRateTV.setText(getString(sy.e_lcom.iptv.R.string.vod_rating, media.getRating()));
            vodMediaRatersCountTV.setText(media.getNumberOfRaters() != null ? getString(sy.e_lcom.iptv.R.string.vod_raters, media.getNumberOfRaters()) : "");
        }
        // showText hides each line whose text is null or empty.
        showText(vodMediaReleaseDateTV, media.getReleaseDate());
        showText(vodMediaDurationTV, media.getDuration() != null ? getString(sy.e_lcom.iptv.R.string.vod_duration, media.getDuration()) : null);
        showText(vodMediaDirectorsTV, media.getDirectors() != null ? getString(sy.e_lcom.iptv.R.string.vod_directors, media.getDirectors()) : null);
        showText(vodMediaWritersTV, media.getWriters() != null ? getString(sy.e_lcom.iptv.R.string.vod_writers, media.getWriters()) : null);
        showText(vodMediaStarsTV, media.getStars() != null ? getString(sy.e_lcom.iptv.R.string.vod_stars, media.getStars()) : null);
        // The description language follows AppManager.isArabic().
        showText(vodMediaDescriptionTV, AppManager.getInstance().isArabic() ? media.getDisplayDescriptionAr() : media.getDisplayDescriptionEn());
        // With no trailer URL, the trailer button is hidden.
        vodMediaTrailerBTN.setVisibility(media.getTrailerUrl() != null ? View.VISIBLE : View.GONE);

        // The seasons are rebuilt from the current item; an item without seasons is treated as a
        // film.
        seasons.clear();
        if (media.getSeasons() != null) {
            seasons.addAll(media.getSeasons());
        }
        seasonsAdapter.notifyDataSetChanged();
        // The series parts share one visibility: all hidden for a film, all shown for a series.
        int seriesVisibility = seasons.isEmpty() ? View.GONE : View.VISIBLE;
        vodSeasonsListContainer.setVisibility(seriesVisibility);
        vodEpisodsTV.setVisibility(seriesVisibility);
        vodEpisodsListContainer.setVisibility(seriesVisibility);
        // The first season is the default, and a season whose id matches the earlier choice
        // replaces it. If the earlier choice was season 2, a refetched item reopens season 2.
        if (!seasons.isEmpty()) {
            VodSeason season = seasons.get(0);
            for (VodSeason s : seasons) {
                if (selectedSeason != null && s.getId().equals(selectedSeason.getId())) {
                    season = s;
                }
            }
            // Goes through the listener, so the episodes are emptied and requested again.
            seasonSelectedListener.seasonSelected(season);
        }
        // For a series the episodes were just emptied, so the label reflects an empty list until
        // onEpisodesLoaded relabels it.
        updatePlayButton();
    }

    private static void showText(TextView textView, String text) {
        textView.setText(text);
        textView.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * What play opens: the item itself, or for a series the first episode of the chosen season.
     */
    VodMedia playableMedia() {
        // A film plays itself. A series plays the first episode of the chosen season, or null
        // while there are no episodes.
        if (seasons.isEmpty()) {
            return media;
        }
        return episodes.isEmpty() ? null : episodes.get(0);
    }

    boolean needsRent(VodMedia item) {
        // The price comes from the displayed item, even for an episode; a null item counts as
        // unrented. A priced series whose episodes are not loaded yet needs a rental, while a
        // price of null or 0 never does.
        return (item == null || item.getMediaUrl() == null) && media.getPrice() != null && media.getPrice() > 0;
    }

    void updatePlayButton() {
        // The button reads "buy" when a rental is needed and "play" otherwise.
        vodMediaPlayBTN.setText(needsRent(playableMedia()) ? sy.e_lcom.iptv.R.string.buy : sy.e_lcom.iptv.R.string.play);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The trailer opens in the same player under the item's id and name.
            case R.id.vodMediaTrailerBTN:
                startPlayer(media.getTrailerUrl());
                break;
            case R.id.vodMediaPlayBTN:
                play(playableMedia());
                break;
        }
    }

    /**
     * Plays the item or episode; one still to be rented asks to rent the item instead.
     */
    void play(VodMedia item) {
        // A rental takes precedence; an item that is free and has no URL does nothing.
        if (needsRent(item)) {
            confirmRent();
        } else if (item != null && item.getMediaUrl() != null) {
            startPlayer(item.getMediaUrl());
        }
    }

    /**
     * The player takes a Media under "media"; it carries the item's id and name with the URL to play.
     */
    void startPlayer(String url) {
        // Id, name and photo come from the displayed item even when the URL belongs to an episode.
        Media playerMedia = new Media();
        playerMedia.id = media.getId();
        playerMedia.displayName = media.getDisplayName();
        playerMedia.photoUrl = media.getPhotoUrl();
        playerMedia.mediaUrl = url;
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("media", playerMedia);
        startActivity(intent);
    }

    void confirmRent() {
        // The dialog shows the item's price; OK rents the displayed item by its id (for a series,
        // the series), and Back only closes the dialog.
        new AlertDialog.Builder(this, sy.e_lcom.iptv.R.style.AlertDialogThemeLight)
                .setTitle(getString(sy.e_lcom.iptv.R.string.are_you_sure))
                .setMessage(getString(sy.e_lcom.iptv.R.string.this_content_price_is, String.valueOf(media.getPrice())))
                .setPositiveButton(getString(sy.e_lcom.iptv.R.string.ok), (dialog, which) -> presenter.purchaseMedia(media.getId()))
                .setNegativeButton(getString(sy.e_lcom.iptv.R.string.back), null)
                .create()
                .show();
    }

    @Override
    public void onEpisodesLoaded(List<VodMedia> result) {
        // The list is replaced in place and then the label is updated, because playableMedia
        // depends on it.
        episodes.clear();
        episodes.addAll(result);
        episodesAdapter.notifyDataSetChanged();
        updatePlayButton();
    }

    @Override
    public void onRelatedItemsLoaded(ServerResponse<List<VodMedia>> result) {
        relatedItems.clear();
        // A null answer or null data leaves the list empty, which hides the related section.
        if (result != null && result.getData() != null) {
            relatedItems.addAll(result.getData());
        }
        relatedAdapter.notifyDataSetChanged();
        vodRelatedLL.setVisibility(relatedItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The rented item comes back with its stream: it is shown, and a film starts playing.
     */
    @Override
    public void onMediaPurchased(VodMedia item) {
        Toast.makeText(this, getString(sy.e_lcom.iptv.R.string.purchase_success), Toast.LENGTH_LONG).show();
        // showMedia rebuilds the seasons and reloads the chosen season's episodes, which now carry
        // streams.
        media = item;
        showMedia();
        // Only a film starts playing at once; for a series the user picks an episode.
        if (seasons.isEmpty()) {
            play(media);
        }
    }

    @Override
    public void onPurchaseFailed() {
        Toast.makeText(this, getString(sy.e_lcom.iptv.R.string.purchase_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMediaUpdated(VodMedia item) {
        // A null answer keeps the current item and its page unchanged.
        if (item != null) {
            media = item;
            showMedia();
        }
    }

    @Override
    public void showLoading() {
        // This loader is separate from the episodes loader toggled below.
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showEpisodesLoading() {
        vodEpisodesLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEpisodesLoading() {
        vodEpisodesLoading.setVisibility(View.GONE);
    }
}
