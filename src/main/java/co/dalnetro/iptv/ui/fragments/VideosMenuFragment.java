/*
 * Lists the videos of one leaf group with a text filter. The group arrives as the "video_group"
 * extra of the hosting activity's intent; its name becomes the title, and its directory goes to
 * the presenter, which returns the videos through showVideos. The full list is kept, and each
 * change to the search text rebuilds the adapter's contents from it. Tapping a video opens the
 * details screen with that video attached. Unlike the group browser, this fragment extends the
 * platform Fragment, not the support one.
 */
package co.dalnetro.iptv.ui.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.adapters.MediaAdapter;
import co.dalnetro.iptv.models.Media;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.models.VideoGroup;
import co.dalnetro.iptv.presenters.VideosMenuPresenter;
import co.dalnetro.iptv.ui.activities.VideoDetailsActivity;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.VideosMenuView;

import java.util.ArrayList;
import java.util.List;

public class VideosMenuFragment extends Fragment implements VideosMenuView {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.input_search) EditText input_search;
  @BindView(R.id.loading) ViewGroup loading;
  @BindView(R.id.videos_grid) GridView videos_grid;

  VideosMenuPresenter presenter;
  MediaAdapter adapter;
  /**
   * Full unfiltered list; null until the presenter delivers, so typing before then changes nothing
   * on screen.
   */
  List<Video> videos;
  private String searchQuery;

  @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    // Layout from another package's R class, while the ids come from co.dalnetro.iptv.R; both
    // must agree.
    View view = inflater.inflate(sy.e_lcom.iptv.R.layout.fragment_videos_menu, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // An empty query keeps every video, since contains("") is true for any name.
    searchQuery = "";

    adapter = new MediaAdapter(getActivity(), new ArrayList<>(), videos_grid);
    videos_grid.setOnItemClickListener((parent, itemView, position, id) -> onVideoItemClick(parent, itemView, position, id));

    input_search.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

      @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        searchQuery = s.toString();
        filterVideos();
      }

      @Override public void afterTextChanged(final Editable s) {}
    });
    input_search.setOnClickListener(v -> onSearchClick(v));

    // Reads the group VideoGroupsFragment puts under the same key; the hosting activity must be
    // started with it.
    VideoGroup videoGroup = (VideoGroup) getActivity().getIntent().getSerializableExtra("video_group");
    title.setText(videoGroup.name);
    presenter = new VideosMenuPresenter(this);
    presenter.loadVideos(videoGroup.dir);
  }

  private void onVideoItemClick(final AdapterView parent, final View view, final int position, final long id) {
    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
    // The item comes from the adapter, so the position indexes the filtered list on screen, not
    // the full one.
    intent.putExtra("video", (Video) adapter.getItem(position));
    startActivity(intent);
  }

  private void onSearchClick(final View v) {
    Helpers.showKeyboard(getActivity(), v);
  }

  @Override public void showLoading() {
    videos_grid.setVisibility(View.GONE);
    loading.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    videos_grid.setVisibility(View.VISIBLE);
    loading.setVisibility(View.GONE);
  }

  /**
   * Applies the current search text at once, so text typed while loading still filters the result.
   */
  @Override public void showVideos(final List<Video> videos) {
    this.videos = videos;
    filterVideos();
  }

  private void filterVideos() {
    if (videos != null) {
      // Typed as Media because the adapter takes Media, and each Video is added as one. Example:
      // query "war" keeps "Star Wars" and "War Games".
      List<Media> filteredList = new ArrayList<>();
      for (Video video : videos) {
        if (video.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
          filteredList.add(video);
        }
      }
      adapter.setMedia(filteredList);
    }
  }
}
