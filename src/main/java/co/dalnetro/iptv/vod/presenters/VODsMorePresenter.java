/*
 * Loads pages of media for one VOD type, year and genre into a VODsMoreView. page and limit are
 * sent as string query values in a map. The updating flag separates a first load, which shows and
 * hides the loading indicator, from a follow-up page load, which leaves the indicator alone. The
 * flag is passed on with the result so the view can treat a follow-up page differently.
 */
package co.dalnetro.iptv.vod.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.views.VODsMoreView;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VODsMorePresenter {

    public static String logTag = "VODsMainPagePresenter";

    VODsMoreView view;

    public VODsMorePresenter(VODsMoreView view) {
        this.view = view;
    }

    public void loadMoreByYear(int page, int limit, Constants.VodType vodType, int year, int gener, boolean updating) {
        if (!updating) {
            view.showLoading();
        }
        // Each number is turned into a string by concatenating it with an empty string. For
        // example, page 2 with limit 20 becomes {"page":"2","limit":"20"}.
        HashMap<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        param.put("limit", "" + limit);
        Call<ServerResponse<List<VodMedia>>> call = null;
        // year and gener go to the chosen type's endpoint as separate arguments next to the paging
        // map, and the same three values are sent whichever type is chosen.
        switch (vodType) {
            case SERIES:
                call = AppManager.getInstance().getApiService().getSeriesByGenerForYear(year, gener, param);
                break;
            case PROGRAMMES:
                call = AppManager.getInstance().getApiService().getProgramsByGenerForYear(year, gener, param);
                break;
            case MOVIES:
                call = AppManager.getInstance().getApiService().getMoviesByGenerForYear(year, gener, param);
                break;
            case ARABIC_MOVIES:
                call = AppManager.getInstance().getApiService().getArabicMoviesByGenerForYear(year, gener, param);
                break;
            case ARABIC_SERIES:
                call = AppManager.getInstance().getApiService().getArabicSeriesByGenerForYear(year, gener, param);
                break;
            case PLAYS:
                call = AppManager.getInstance().getApiService().getPlaysByGenerForYear(year, gener, param);
                break;
            case SHORT_MOVIES:
                call = AppManager.getInstance().getApiService().getShortMoviesByGenerForYear(year, gener, param);
                break;
        }
        // updating is read inside the callback. Because the parameter is never reassigned, the
        // anonymous class can capture it without a final modifier.
        call.enqueue(new Callback<ServerResponse<List<VodMedia>>>() {
                    @Override
                    public void onResponse(@NonNull Call<ServerResponse<List<VodMedia>>> call, @NonNull Response<ServerResponse<List<VodMedia>>> response) {
                        ServerResponse<List<VodMedia>> serverUiResponse = response.body();
                        if (serverUiResponse != null && response.isSuccessful()) {
                            Log.d(logTag, "onResponse: " + serverUiResponse.toString());
                            view.onMoreLoaded(serverUiResponse, updating);
                            if (!updating) {
                                view.hideLoading();
                            }
                        } else {
                            onFailure(null, null);
                        }
                    }

                    // A failed follow-up page is only logged, and no call reaches the view at all.
                    // A failed first load also hides the indicator.
                    @Override
                    public void onFailure(@Nullable Call<ServerResponse<List<VodMedia>>> call, @Nullable Throwable t) {
                        if (!updating) {
                            view.hideLoading();
                        }
                        Log.e(logTag, "onFailure: ", t);
                    }
                });
    }
}
