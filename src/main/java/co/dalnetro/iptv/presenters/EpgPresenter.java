/*
 * Fetches the programme-guide channel list from the EPG API once, at construction, and passes it
 * to the view's showChannels. Loading is shown first and hidden on success and failure alike, and
 * failures are not logged.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.epg.EPGChannel;
import co.dalnetro.iptv.views.EpgView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpgPresenter {

    private EpgView view;

    public EpgPresenter(EpgView view) {
        this.view = view;
        loadEpg();
    }

    private void loadEpg() {
        view.showLoading();
        AppManager.getInstance().getEpgApi().getEpg()
                .enqueue(new Callback<List<EPGChannel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<EPGChannel>> call, @NonNull Response<List<EPGChannel>> response) {
                        List<EPGChannel> epg = response.body();
                        if (epg == null || !response.isSuccessful()) {
                            // A failed status or an empty body reuses the failure path with null
                            // arguments, so in both cases the view only loses its loading
                            // indicator and showChannels is not called.
                            onFailure(null, null);
                            return;
                        }

                        view.showChannels(epg);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<EPGChannel>> call, @Nullable Throwable t) {
                        view.hideLoading();
                    }
                });
    }

}
