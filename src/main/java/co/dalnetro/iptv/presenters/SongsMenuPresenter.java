/*
 * Loads the songs of one singer, chosen at construction, and passes them to the view. Loading is
 * shown first and hidden on every outcome, and only transport failures print a stack trace.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.music.Singer;
import co.dalnetro.iptv.models.music.Song;
import co.dalnetro.iptv.views.SongsMenuView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongsMenuPresenter {

    private SongsMenuView view;

    public SongsMenuPresenter(SongsMenuView view, Singer singer) {
        this.view = view;
        // Only the singer's id is used for the request; the Singer object itself is not stored.
        loadSongs(singer.id);
    }

    private void loadSongs(int singerId) {
        view.showLoading();
        AppManager.getInstance().getApi().getSongs(singerId)
                .enqueue(new Callback<List<Song>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Song>> call, @NonNull Response<List<Song>> response) {
                        List<Song> songs = response.body();
                        if (songs == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showSongs(songs);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<Song>> call, @Nullable Throwable t) {
                        // t is null when onResponse routes a bad status or an empty body here, so
                        // only transport errors are printed.
                        if (t != null) t.printStackTrace();
                        view.hideLoading();
                    }
                });
    }

}
