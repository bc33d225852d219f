/*
 * Runs a VOD text search and reports the result to a VODsSearchView. Loading is shown and the
 * query string is sent unchanged to the search endpoint. The callback then either delivers the
 * response and hides loading, or, on an error status, an empty body or a network failure, hides
 * loading and logs.
 */
package co.dalnetro.iptv.vod.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.VodSearchResponse;
import co.dalnetro.iptv.vod.views.VODsSearchView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VODsSearchPresenter {

    public static String logTag = "VODsMainPagePresenter";

    VODsSearchView view;

    public VODsSearchPresenter(VODsSearchView view) {
        this.view = view;
    }

    /**
     * Each call starts an independent request, and nothing cancels an earlier one, so replies to
     * overlapping queries are handled in whatever order they arrive.
     */
    public void search(String query) {
        view.showLoading();
        AppManager.getInstance()
                .getApiService()
                .doVodSearch(query)
                .enqueue(new Callback<VodSearchResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<VodSearchResponse> call, @NonNull Response<VodSearchResponse> response) {
                        VodSearchResponse serverUiResponse = response.body();
                        // A null body is handled like an error, so showSearchResults only receives a
                        // non-null response.
                        if (serverUiResponse != null && response.isSuccessful()) {
                            Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                            view.showSearchResults(serverUiResponse);
                            view.hideLoading();
                        } else {
                            onFailure(null, null);
                        }
                    }

                    // A failure reaches the view only through hideLoading, because
                    // showSearchResults is not called. When the failure comes from onResponse, the
                    // log entry has no throwable.
                    @Override
                    public void onFailure(@Nullable Call<VodSearchResponse> call, @Nullable Throwable t) {
                        view.hideLoading();
                        Log.e(logTag, "onFailure: ", t);
                    }
                });
    }
}
