/*
 * Loads the videos found under a given path when asked and shows them in the view. Loading is
 * shown before each call and hidden on success, on failure or on an empty body, and no path is
 * kept between calls.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.views.VideosMenuView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosMenuPresenter {
    private VideosMenuView view;

    public VideosMenuPresenter(VideosMenuView view) {
        this.view = view;
    }

    public void loadVideos(String path) {
        view.showLoading();
        // The path goes to the API unchanged, and each call starts a new request, so two quick
        // calls can both update the view.
        AppManager.getInstance().getApi().getVideos(path)
                .enqueue(new Callback<List<Video>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Video>> call, @NonNull Response<List<Video>> response) {
                        List<Video> videos = response.body();
                        if (videos == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showVideos(videos);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<Video>> call, @Nullable Throwable t) {
                        view.hideLoading();
                    }
                });
    }
}
