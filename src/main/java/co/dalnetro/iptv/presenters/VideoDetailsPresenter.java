/*
 * Sends a purchase request for a video and reports the outcome to the view. On success the view
 * receives the Video object from the reply. Any failure shows a purchase error before loading is
 * hidden.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.views.VideoDetailsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDetailsPresenter {

    private VideoDetailsView view;

    public VideoDetailsPresenter(VideoDetailsView view) {
        this.view = view;
    }

    public void purchaseVideo2(Video video) {
        view.showLoading();
        // Only the video's id is sent. The passed Video is left as it is, and the view gets the
        // server's copy instead.
        AppManager.getInstance().getApi().purchaseVideo(video.id)
                .enqueue(new Callback<Video>() {
                    @Override
                    public void onResponse(@NonNull Call<Video> call, @NonNull Response<Video> response) {
                        Video purchased_video = response.body();
                        // A failed status or an empty body counts as a failed purchase, so the
                        // user sees the purchase error.
                        if (purchased_video == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.onVideoPurchased(purchased_video);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<Video> call, @Nullable Throwable t) {
                        view.showPurchaseError();
                        view.hideLoading();
                    }
                });
    }

}
