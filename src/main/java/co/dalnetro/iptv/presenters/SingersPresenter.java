/*
 * Loads the singer list once when the presenter is built and passes it to the view. The loading
 * indicator is shown before the request and hidden on success, on failure and when the reply has
 * no body.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.music.Singer;
import co.dalnetro.iptv.views.SingersView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingersPresenter {
    private SingersView view;

    public SingersPresenter(SingersView view) {
        this.view = view;
        loadSingers();
    }

    private void loadSingers() {
        view.showLoading();
        AppManager.getInstance().getApi().getSingers()
                .enqueue(new Callback<List<Singer>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Singer>> call, @NonNull Response<List<Singer>> response) {
                        List<Singer> singers = response.body();
                        // An unsuccessful status or a null body takes the failure path with null
                        // arguments, so showSingers is skipped and only loading is hidden.
                        if (singers == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showSingers(singers);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<Singer>> call, @Nullable Throwable t) {
                        view.hideLoading();
                    }
                });
    }
}
