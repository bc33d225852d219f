/*
 * The constructor reads the Singer from the hosting activity's intent, labels the header with its
 * name, registers this view as BackManager's anchor and hands the singer to SongsMenuPresenter.
 * The presenter reports back through showLoading, hideLoading and showSongs. The songs field links
 * showSongs to the click listener: the names shown and the list posted share one order, so a
 * clicked position picks the right song.
 */
package co.dalnetro.iptv.customViews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import co.dalnetro.iptv.BackManager;
import co.dalnetro.iptv.models.events.PlaySongEvent;
import co.dalnetro.iptv.models.music.Singer;
import co.dalnetro.iptv.models.music.Song;
import co.dalnetro.iptv.presenters.SongsMenuPresenter;
import co.dalnetro.iptv.views.SongsMenuView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import sy.e_lcom.iptv.R;

/**
 * Songs menu of the activity's 'singer' extra. A clicked song goes to the player as a
 * PlaySongEvent. The menu is BackManager's anchor, so Back hides it before it leaves the screen.
 */
public class SongsMenuLayout extends MenuLayout implements SongsMenuView {

    private final ListView list;
    private final View loading;
    /**
     * The list last given to showSongs; until then it is empty and the list view has no adapter.
     */
    private List<Song> songs = new ArrayList<>();

    public SongsMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_songs_menu, this);
        list = findViewById(R.id.list_songs);
        loading = findViewById(R.id.loading_songs);
        // The position is valid in songs because the adapter's names were built from that same
        // list in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> EventBus.getDefault().post(new PlaySongEvent(songs, position)));

        // The context must be an Activity whose intent holds a Singer under "singer"; otherwise
        // the cast or getName throws.
        Singer singer = (Singer) ((Activity) context).getIntent().getSerializableExtra("singer");
        ((TextView) findViewById(R.id.text_songs_singer)).setText(singer.getName());
        BackManager.getInstance().setAnchorView(this);
        // The presenter is not kept in a field; only its constructor is called here.
        new SongsMenuPresenter(this, singer);
    }

    /**
     * The anchor must not outlive the screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BackManager.release();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showSongs(List<Song> songs) {
        // Stored as given, not copied, so every PlaySongEvent carries this same list.
        this.songs = songs;
        List<String> names = new ArrayList<>();
        for (Song song : songs)
            names.add(song.getName());
        // A new adapter each call replaces the old names entirely.
        list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_song, names));
        // Moves D-pad focus to the songs once they are shown.
        list.requestFocus();
    }
}
