/*
 * Shows the user's videos in a grid inside a layout inflated from XML, so its children are looked
 * up once inflation finishes rather than in the constructors. LibraryPresenter drives it through
 * showLoading, hideLoading and showLibrary, and the view swaps between the loading indicator and
 * the grid. A tapped cell reads its Video back from the adapter by position and opens
 * VideoDetailsActivity with it.
 */
package co.dalnetro.iptv.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.adapters.MediaAdapter;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.presenters.LibraryPresenter;
import co.dalnetro.iptv.ui.activities.VideoDetailsActivity;
import co.dalnetro.iptv.views.LibraryView;

import java.util.ArrayList;
import java.util.List;

/**
 * The library screen (activity_library): lists the user's videos in a grid, each opening its
 * details through the "video" extra.
 */
public class LibraryLayout extends LinearLayout implements LibraryView {

    private GridView library_grid;
    private View loading;
    private MediaAdapter adapter;
    LibraryPresenter presenter;

    public LibraryLayout(@NonNull Context context) {
        super(context);
    }

    public LibraryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LibraryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so these lookups cannot move into the
        // constructors; until this runs every field is null.
        library_grid = findViewById(R.id.library_grid);
        loading = findViewById(R.id.loading);
        // The context must be an Activity, or this cast throws; the adapter starts with an empty
        // list until showLibrary fills it.
        adapter = new MediaAdapter((Activity) getContext(), new ArrayList<>(), library_grid);
        library_grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), VideoDetailsActivity.class);
            // The position indexes the adapter's current items; the cast picks the putExtra
            // overload and fails if an item is not a Video.
            intent.putExtra("video", (Video) adapter.getItem(position));
            getContext().startActivity(intent);
        });
        // Created last, so any callback the presenter makes finds the grid, loading view and
        // adapter already set.
        presenter = new LibraryPresenter(this);
    }

    @Override
    public void showLoading() {
        // The grid and the loading view are always shown one at a time.
        library_grid.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        library_grid.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showLibrary(List<Video> videos) {
        // The list is copied, so later changes to the presenter's list do not reach the adapter.
        adapter.setMedia(new ArrayList<>(videos));
    }
}
