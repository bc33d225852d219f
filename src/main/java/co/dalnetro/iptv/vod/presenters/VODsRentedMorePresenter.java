/*
 * Fetches pages of rented items for one VOD type into a VODsRentedMoreView, sending page and limit
 * as string values in a query map. The updating flag stops the loading indicator from being shown
 * for follow-up pages, and it is passed to onRentedLoaded with the result.
 */
package co.dalnetro.iptv.vod.presenters;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.views.VODsRentedMoreView;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VODsRentedMorePresenter {

    public static String logTag = "VODsMainPagePresenter";

    VODsRentedMoreView view;

    public VODsRentedMorePresenter(VODsRentedMoreView view) {
        this.view = view;
    }

    public void loadMoreRented(int page, int limit, Constants.VodType vodType, boolean updating) {
        if (!updating) {
            view.showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("limit", "" + limit);
        Call<List<VodMedia>> call = null;
        // Each of the seven types has its own rented endpoint, which takes only the paging map; no
        // year or genre filter applies here.
        switch (vodType) {
            case SERIES:
                call = AppManager.getInstance().getApiService().getRentedSeries(params);
                break;
            case PROGRAMMES:
                call = AppManager.getInstance().getApiService().getRentedProgrammes(params);
                break;
            case MOVIES:
                call = AppManager.getInstance().getApiService().getRentedMovies(params);
                break;
            case ARABIC_MOVIES:
                call = AppManager.getInstance().getApiService().getRentedArabicMovies(params);
                break;
            case ARABIC_SERIES:
                call = AppManager.getInstance().getApiService().getRentedArabicSeries(params);
                break;
            case PLAYS:
                call = AppManager.getInstance().getApiService().getRentedPlays(params);
                break;
            case SHORT_MOVIES:
                call = AppManager.getInstance().getApiService().getRentedShortMovies(params);
                break;
        }
        call.enqueue(new Callback<List<VodMedia>>() {
            @Override
            public void onResponse(Call<List<VodMedia>> call, Response<List<VodMedia>> response) {
                // Success needs only a 2xx status. The body is not null-checked, so onRentedLoaded
                // can receive null when the server sends no body.
                if (response != null && response.isSuccessful()) {
                    view.onRentedLoaded(response.body(), updating);
                    if (!updating)
                        view.hideLoading();
                } else {
                    onFailure(null, null);
                }
            }

            // This path is reached either directly or from a non-2xx reply. It hides the indicator
            // and sends nothing else to the view, and no error is logged.
            @Override
            public void onFailure(Call<List<VodMedia>> call, Throwable t) {
                view.hideLoading();
            }
        });
    }
}
