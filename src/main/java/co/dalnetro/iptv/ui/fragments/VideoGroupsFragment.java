/*
 * Shows a browsable tree of video groups with a text filter. The presenter loads one level of
 * groups by directory and hands it back through showGroups, which keeps the full list and shows
 * only names that contain the search text. Tapping a node group pushes the current title onto a
 * stack and loads that group's directory; tapping a leaf opens the video menu screen with the
 * group attached. A back-key event from the event bus either finishes the activity or pops the
 * previous title, depending on the presenter's goUp result.
 */
package co.dalnetro.iptv.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import co.dalnetro.iptv.adapters.VideoGroupsAdapter;
import co.dalnetro.iptv.models.MessageEvent;
import co.dalnetro.iptv.models.VideoGroup;
import co.dalnetro.iptv.presenters.VideoGroupsPresenter;
import co.dalnetro.iptv.ui.activities.VideosMenuActivity;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.VideoGroupsView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoGroupsFragment extends Fragment implements VideoGroupsView {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.input_search) EditText input_search;
  @BindView(R.id.loading) View loading;
  @BindView(R.id.group_grid) GridView group_grid;

  /**
   * Last loaded level, unfiltered; null until the first showGroups call. filterGroups derives the
   * visible list from it.
   */
  VideoGroupsPresenter presenter;
  VideoGroupsAdapter adapter;
  List<VideoGroup> groups;
  private String searchQuery;
  private String currentGroupTitle;
  /**
   * Titles of the levels above the current one, pushed on each descent and popped on each back
   * step, so the header follows the depth.
   */
  private final Deque<String> parentTitles = new ArrayDeque<>();

  @Override public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    // The layout comes from another package's R class, while the bound ids come from
    // co.dalnetro.iptv.R. Both must name the same layout ids.
    View view = inflater.inflate(sy.e_lcom.iptv.R.layout.fragment_video_groups, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Starts empty so the first filter keeps every group, since any name contains the empty
    // string.
    searchQuery = "";
    currentGroupTitle = getString(sy.e_lcom.iptv.R.string.vods);

    // The adapter starts with no items; showGroups fills it through filterGroups.
    adapter = new VideoGroupsAdapter(getActivity(), new ArrayList<>(), group_grid);
    group_grid.setOnItemClickListener((parent, itemView, position, id) -> onGroupItemClick(parent, itemView, position, id));

    input_search.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

      // Refilters on each keystroke against the last loaded level; nothing is requested from the
      // presenter.
      @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        searchQuery = s.toString();
        filterGroups();
      }

      @Override public void afterTextChanged(final Editable s) {}
    });
    input_search.setOnClickListener(v -> onSearchClick(v));

    title.setText(currentGroupTitle);
    presenter = new VideoGroupsPresenter(this);
    // An empty directory string asks for the top level.
    presenter.loadGroups("");
  }

  private void onGroupItemClick(final AdapterView parent, final View view, final int position, final long id) {
    VideoGroup group = (VideoGroup) adapter.getItem(position);

    // The group travels as the "video_group" extra, which VideosMenuFragment reads for its title
    // and directory. Types other than "leaf" and "node" do nothing.
    if (group.type.equals("leaf")) {
      Intent intent = new Intent(getActivity(), VideosMenuActivity.class);
      intent.putExtra("video_group", group);
      startActivity(intent);
    }
    else if (group.type.equals("node")) {
      // The old title is pushed before it is replaced so the back handler can restore it; the
      // search text is kept, so the new level is filtered by it as soon as it arrives.
      parentTitles.push(currentGroupTitle);
      currentGroupTitle = group.name;
      title.setText(currentGroupTitle);
      presenter.loadGroups(group.dir);
    }
  }

  private void onSearchClick(final View v) {
    Helpers.showKeyboard(getActivity(), v);
  }

  @Override public void showLoading() {
    group_grid.setVisibility(View.GONE);
    loading.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    group_grid.setVisibility(View.VISIBLE);
    loading.setVisibility(View.GONE);
  }

  /**
   * Keeps the full list so later edits to the search text can refilter without reloading.
   */
  @Override public void showGroups(final List<VideoGroup> groups) {
    this.groups = groups;
    filterGroups();
  }

  private void filterGroups() {
    if (groups != null) {
      List<VideoGroup> filteredList = new ArrayList<>();
      for (VideoGroup group : groups) {
        // Case-insensitive substring match that keeps the loaded order: query "act" keeps "Action
        // Movies" and "Fact Files".
        if (group.name.toLowerCase().contains(searchQuery.toLowerCase())) {
          filteredList.add(group);
        }
      }
      adapter.setGroups(filteredList);
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Registered only between onStart and onStop, so back-key events posted while the fragment is
    // stopped are not delivered here.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void handleEventBus(MessageEvent event) {
    switch (event) {
      case VIDEO_GROUPS_FRAGMENT_BACK_KEY_PRESSED:
        // True from goUp finishes the activity; false means a parent level exists. pop throws
        // NoSuchElementException on an empty deque, so each false result needs a title pushed by
        // an earlier descent.
        if (presenter.goUp()) getActivity().finish();
        else {
          currentGroupTitle = parentTitles.pop();
          title.setText(currentGroupTitle);
        }
        break;
    }
  }
}
