/*
 * Drives the detail screen for one VOD item: loading a season's episodes, fetching related items,
 * buying the item and refreshing it from the server. Each action shows a loading state on the
 * VODsMediaItemView, enqueues one request and settles that state in its callbacks. All of them
 * share the view reference, which detachView clears. Every callback checks that reference for null
 * first, so replies that arrive after detachView are dropped. Each action begins by calling the
 * view, so the actions must run only while the view is attached.
 */
package co.dalnetro.iptv.vod.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.models.vod.VodSeason;
import co.dalnetro.iptv.vod.views.VODsMediaItemView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VODsMediaItemPresenter {

    public static String logTag = "VODsMainPagePresenter";

    VODsMediaItemView view;

    public VODsMediaItemPresenter(VODsMediaItemView view) {
        this.view = view;
    }

    /**
     * Episodes use their own show and hide pair instead of showLoading, so the episode list
     * reports progress apart from the screen's main indicator. Only season.getId() is sent to the
     * server.
     */
    public void loadSeasonEpisodes(VodSeason season) {
        view.showEpisodesLoading();
        AppManager.getInstance()
                .getApiService()
                .getSeasonEpisodes(season.getId())
                .enqueue(new Callback<List<VodMedia>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<VodMedia>> call, @NonNull Response<List<VodMedia>> response) {
                        if (view == null) return;
                        List<VodMedia> serverUiResponse = response.body();
                        if (serverUiResponse != null && response.isSuccessful()) {
                            Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                            view.onEpisodesLoaded(serverUiResponse);
                            view.hideEpisodesLoading();
                        } else {
                            onFailure(null, null);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<VodMedia>> call, @Nullable Throwable t) {
                        if (view == null) return;
                        view.hideEpisodesLoading();
                        Log.e(logTag, "onFailure: ", t);
                    }
                });
    }

    /**
     * The endpoint is chosen by an exact, case-sensitive match on the media's type string. For
     * example, "arabic_movie" goes to the Arabic movie endpoint, while an unmatched value such as
     * "Movie" falls to the program endpoint.
     */
    public void loadRelatedItems(VodMedia media) {
        view.showLoading();
        Call<ServerResponse<List<VodMedia>>> call;
        switch (media.getType()) {
            case "series":
                call = AppManager.getInstance().getApiService().getSeriesRelatedItems(media.getId());
                break;
            case "program":
                call = AppManager.getInstance().getApiService().getProgramRelatedItems(media.getId());
                break;
            case "movie":
                call = AppManager.getInstance().getApiService().getMovieRelatedItems(media.getId());
                break;
            case "arabic_movie":
                call = AppManager.getInstance().getApiService().getArabicMovieRelatedItems(media.getId());
                break;
            case "arabic_series":
                call = AppManager.getInstance().getApiService().getArabicSeriesRelatedItems(media.getId());
                break;
            case "play":
                call = AppManager.getInstance().getApiService().getPlayRelatedItems(media.getId());
                break;
            case "short_movie":
                call = AppManager.getInstance().getApiService().getShortMovieRelatedItems(media.getId());
                break;
            default:
                call = AppManager.getInstance().getApiService().getProgramRelatedItems(media.getId());
                break;
        }
        // One callback serves every type's endpoint, because each of them returns
        // ServerResponse<List<VodMedia>>.
        call.enqueue(new Callback<ServerResponse<List<VodMedia>>>() {
                    @Override
                    public void onResponse(@NonNull Call<ServerResponse<List<VodMedia>>> call, @NonNull Response<ServerResponse<List<VodMedia>>> response) {
                        if (view == null) return;
                        ServerResponse<List<VodMedia>> serverUiResponse = response.body();
                        // On success the whole ServerResponse wrapper goes to the view, not just
                        // its list, and loading is then hidden.
                        if (serverUiResponse != null && response.isSuccessful()) {
                            Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                            view.onRelatedItemsLoaded(serverUiResponse);
                            view.hideLoading();
                        } else {
                            onFailure(null, null);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Call<ServerResponse<List<VodMedia>>> call, @Nullable Throwable t) {
                        if (view == null) return;
                        // The view receives null on any failure so it can clear or hide the
                        // related section.
                        view.onRelatedItemsLoaded(null);
                        view.hideLoading();
                        Log.e(logTag, "onFailure: ", t);
                    }
                });
    }

    /**
     * The outcome is reported through two separate view methods. On success, onMediaPurchased
     * receives the VodMedia that the server returned. On an error status, an empty body or a
     * network failure, onPurchaseFailed is called. Either path then hides loading.
     */
    public void purchaseMedia(Integer itemId) {
        view.showLoading();
        AppManager.getInstance()
                .getApiService()
                .purchaseVodMedia(itemId)
                .enqueue(new Callback<VodMedia>() {
                     @Override
                     public void onResponse(@NonNull Call<VodMedia> call, @NonNull Response<VodMedia> response) {
                         if (view == null) return;
                         VodMedia serverUiResponse = response.body();
                         if (serverUiResponse != null && response.isSuccessful()) {
                             view.onMediaPurchased(serverUiResponse);
                             view.hideLoading();
                         } else {
                             onFailure(null, null);
                         }
                     }

                     @Override
                     public void onFailure(@Nullable Call<VodMedia> call, @Nullable Throwable t) {
                         if (view == null) return;
                         view.onPurchaseFailed();
                         view.hideLoading();
                     }
                 }
                );
    }

    /**
     * Refreshes one item by its id. Loading is hidden before the status is checked, and the error
     * path hides it again in onFailure. Unlike the other actions, the body reaches onMediaUpdated
     * without a null check, so onMediaUpdated must tolerate null. An error produces no failure
     * call to the view.
     */
    public void updateMedia(VodMedia media) {
        view.showLoading();
        AppManager.getInstance()
                .getApiService()
                .updateMedia(media.getId())
                .enqueue(new Callback<VodMedia>() {
                    @Override
                    public void onResponse(Call<VodMedia> call, Response<VodMedia> response) {
                        if (view == null) return;
                        view.hideLoading();
                        if (response.isSuccessful()) {
                            view.onMediaUpdated(response.body());
                        } else {
                            onFailure(null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<VodMedia> call, Throwable t) {
                        if (view == null) return;
                        view.hideLoading();
                    }
                });
    }

    /**
     * Replies still in flight leave the view alone once its screen is gone.
     */
    public void detachView() {
        view = null;
    }
}
