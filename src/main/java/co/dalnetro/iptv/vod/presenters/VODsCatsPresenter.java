/*
 * Fetches the year groupings for one genre code and hands them to a VODsCatsView. loadByGener
 * shows the loading state, picks the endpoint that matches the VOD type, then enqueues the call.
 * The success path delivers the list and hides loading. An error status or an empty body ends in
 * onFailure, which only hides loading and logs.
 */
package co.dalnetro.iptv.vod.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.VodYearItem;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.views.VODsCatsView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VODsCatsPresenter {

    public static String logTag = "VODsListPresenter";

    VODsCatsView view;

    public VODsCatsPresenter(VODsCatsView view) {
        this.view = view;
    }

    public void loadByGener(Constants.VodType vodType, int code) {
        view.showLoading();
        Call<List<VodYearItem>> call = null;
        // Each VodType maps to its own genre endpoint, and the same code value goes unchanged to
        // whichever endpoint is chosen.
        switch (vodType) {
            case MOVIES:
                call = AppManager.getInstance().getApiService().getMoviesByGener(code);
                break;
            case PROGRAMMES:
                call = AppManager.getInstance().getApiService().getProgramsByGener(code);
                break;
            case SERIES:
                call = AppManager.getInstance().getApiService().getSeriesByGener(code);
                break;
            case ARABIC_MOVIES:
                call = AppManager.getInstance().getApiService().getArabicMoviesByGener(code);
                break;
            case ARABIC_SERIES:
                call = AppManager.getInstance().getApiService().getArabicSeriesByGener(code);
                break;
            case PLAYS:
                call = AppManager.getInstance().getApiService().getPlaysByGener(code);
                break;
            case SHORT_MOVIES:
                call = AppManager.getInstance().getApiService().getShortMoviesByGener(code);
                break;
        }
        // enqueue runs asynchronously, so loadByGener returns before the list arrives, and the
        // view keeps showing loading until one of the callbacks runs.
        call.enqueue(new Callback<List<VodYearItem>>() {
            @Override
            public void onResponse(@NonNull Call<List<VodYearItem>> call, @NonNull Response<List<VodYearItem>> response) {
                List<VodYearItem> serverUiResponse = response.body();
                // Retrofit gives a null body() for a non-2xx reply, and a 2xx reply can also carry
                // no body. Both cases go to onFailure with null arguments, so that log entry
                // carries no throwable and the view is not told about the failure.
                if (serverUiResponse != null && response.isSuccessful()) {
                    Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                    view.onYearItemsLoaded(serverUiResponse);
                    view.hideLoading();
                } else {
                    onFailure(null, null);
                }
            }

            @Override
            public void onFailure(@Nullable Call<List<VodYearItem>> call, @Nullable Throwable t) {
                view.hideLoading();
                Log.e(logTag, "onFailure: ", t);
            }
        });
    }
}
