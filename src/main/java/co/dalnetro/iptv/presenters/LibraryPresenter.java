/*
 * Requests the video library once, at construction, and shows the returned list in the view. The
 * loading indicator is shown first and hidden whether the call succeeds, fails or returns no body.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.views.LibraryView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryPresenter {

    private LibraryView view;

    public LibraryPresenter(LibraryView view) {
        this.view = view;
        loadLibrary();
    }

    private void loadLibrary() {
        view.showLoading();
        AppManager.getInstance().getApi().getLibrary()
                .enqueue(new Callback<List<Video>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Video>> call, @NonNull Response<List<Video>> response) {
                        List<Video> videos = response.body();
                        // A non-2xx status or a null body is sent through onFailure with null
                        // arguments, so the view only loses its loading indicator and showLibrary
                        // is not called.
                        if (videos == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showLibrary(videos);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<Video>> call, @Nullable Throwable t) {
                        view.hideLoading();
                    }
                });
    }

}
