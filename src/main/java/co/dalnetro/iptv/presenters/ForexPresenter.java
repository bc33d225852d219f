/*
 * Loads exchange-rate data from the forex API at construction and again every ten minutes until
 * detachView is called. Each load shows the loading indicator, then either passes the list to the
 * view or just hides the indicator. Once the view field is null, replies that arrive late do
 * nothing.
 */
package co.dalnetro.iptv.presenters;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Forex;
import co.dalnetro.iptv.views.ForexView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForexPresenter {

    private ForexView view;

    /**
     * Created on the constructing thread, so the presenter must be built on a thread with a
     * Looper, and every scheduled refresh runs on that thread.
     */
    private final Handler handler = new Handler();

    public ForexPresenter(ForexView view) {
        this.view = view;
        scheduleRefresh();
    }

    private void scheduleRefresh(){
        loadForex();
        // Loads now and re-posts itself 600,000 ms (10 × 60 × 1000) later, giving a chain that
        // only removeCallbacksAndMessages in detachView breaks.
        handler.postDelayed(() -> scheduleRefresh(), 10*60*1000); //10 min
    }

    private void loadForex() {
        view.showLoading();
        AppManager.getInstance().getForexApi().getForex()
                .enqueue(new Callback<List<Forex>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Forex>> call, @NonNull Response<List<Forex>> response) {
                        if (view == null) return;
                        List<Forex> list = response.body();
                        if (list == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showForex(list);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<Forex>> call, @Nullable Throwable t) {
                        if (view == null) return;
                        view.hideLoading();
                    }
                });
    }

    /**
     * Stops the ten-minute reload; replies still in flight leave the view alone.
     */
    public void detachView() {
        view = null;
        handler.removeCallbacksAndMessages(null);
    }
}
