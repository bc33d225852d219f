/*
 * Loads the channel list once, as soon as the presenter is built, and hands it to the view. The
 * view's loading indicator is shown before the request and hidden on every outcome. The list is
 * shown only when the reply is successful and has a body.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.views.ChannelsMenuView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelsMenuPresenter {

    private ChannelsMenuView view;

    public ChannelsMenuPresenter(ChannelsMenuView view) {
        this.view = view;
        // The request starts from the constructor, so the view must be ready to show loading and
        // results by the time it is passed in.
        loadChannels();
    }

    private void loadChannels() {
        view.showLoading();
        AppManager.getInstance().getApi().getChannels()
                .enqueue(new Callback<List<Channel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Channel>> call, @NonNull Response<List<Channel>> response) {
                        List<Channel> channels = response.body();
                        if (channels == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showChannels(channels);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<Channel>> call, @Nullable Throwable t) {
                        if (t != null) t.printStackTrace();
                        view.hideLoading();
                    }
                });
    }

}
