/*
 * Loads the two independent parts of the VOD main page: the featured media and the media lists for
 * each type. Each load shows its own indicator on the VODsMainPageView before it enqueues a
 * request, and hides that same indicator on every callback path. This lets the featured and list
 * indicators run separately while both requests are in flight. A failed lists request is also
 * reported to the view as a null result tagged with the type that was requested.
 */
package co.dalnetro.iptv.vod.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.VodListsResponse;
import co.dalnetro.iptv.models.vod.VodUiResponse;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.views.VODsMainPageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VODsMainPagePresenter {

    public static String logTag = "VODsMainPagePresenter";

    VODsMainPageView view;

    public VODsMainPagePresenter(VODsMainPageView view) {
        this.view = view;
    }

    /**
     * On success the VodUiResponse goes to the view and then the featured indicator is hidden. An
     * error status or a missing body falls through to onFailure, which hides the indicator but
     * sends the view no failure call.
     */
    public void loadFeaturedMedia() {
        view.showFeaturedLoading();
        AppManager.getInstance().getApiService().getVodFeaturedMedia()
                .enqueue(new Callback<VodUiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<VodUiResponse> call, @NonNull Response<VodUiResponse> response) {
                        VodUiResponse serverUiResponse = response.body();
                        if (serverUiResponse != null && response.isSuccessful()) {
                            Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                            view.onFeaturedMediaLoaded(serverUiResponse);
                            view.hideFeaturedLoading();
                        } else {
                            onFailure(null, null);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable Call<VodUiResponse> call, @Nullable Throwable t) {
                        view.hideFeaturedLoading();
                        Log.e(logTag, "onFailure: ", t);
                    }
                });
    }

    /**
     * The anonymous callback captures type and passes it back with the result. This lets the view
     * tell which type's lists arrived when loads for several types overlap.
     */
    public void loadMediaLists(final Constants.VodType type) {
        view.showListsLoading();
        Call<VodListsResponse> call = null;
        switch (type) {
            case MOVIES:
                call = AppManager.getInstance().getApiService().getMoviesMediaLists();
                break;
            case PROGRAMMES:
                call = AppManager.getInstance().getApiService().getProgramsMediaLists();
                break;
            case SERIES:
                call = AppManager.getInstance().getApiService().getSeriesMediaLists();
                break;
            case ARABIC_MOVIES:
                call = AppManager.getInstance().getApiService().getArabicMoviesMediaLists();
                break;
            case ARABIC_SERIES:
                call = AppManager.getInstance().getApiService().getArabicSeriesMediaLists();
                break;
            case PLAYS:
                call = AppManager.getInstance().getApiService().getPlaysMediaLists();
                break;
            case SHORT_MOVIES:
                call = AppManager.getInstance().getApiService().getShortMoviesMediaLists();
                break;
            // Any type without its own case falls back to the movies lists, so call is always set
            // before enqueue.
            default:
                call = AppManager.getInstance().getApiService().getMoviesMediaLists();
                break;
        }
        call.enqueue(new Callback<VodListsResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<VodListsResponse> call, @NonNull Response<VodListsResponse> response) {
                        VodListsResponse serverUiResponse = response.body();
                        if (serverUiResponse != null && response.isSuccessful()) {
                            Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                            view.onMediaListsLoaded(serverUiResponse,type);
                            view.hideListsLoading();
                        } else {
                            onFailure(null, null);
                        }
                    }

                    // Unlike the featured load, a failure here also calls onMediaListsLoaded with
                    // null, so the view must accept a null response. An error status or an empty
                    // body from onResponse reaches this path too.
                    @Override
                    public void onFailure(@Nullable Call<VodListsResponse> call, @Nullable Throwable t) {
                        view.hideListsLoading();
                        view.onMediaListsLoaded(null,type);
                        Log.e(logTag, "onFailure: ", t);
                    }
                });
    }
}
