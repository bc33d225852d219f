/*
 * Fetches the current user's account data at construction and every ten minutes after, and shows
 * the balance in the view. detachView stops the repeating reload, and replies still in flight then
 * return without touching the view.
 */
package co.dalnetro.iptv.presenters;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.views.MeView;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MePresenter {
    private MeView view;

    /**
     * Bound to the Looper of the thread that builds the presenter, which is where every scheduled
     * reload runs.
     */
    private final Handler handler = new Handler();
    public MePresenter(MeView view) {
        this.view = view;
        scheduleRefresh();
    }

    private void scheduleRefresh(){
        loadMe();
        // 10 × 60 × 1000 = 600,000 ms. Each run posts the next one, so reloads continue until
        // detachView clears the handler.
        handler.postDelayed(() -> scheduleRefresh(), 10*60*1000); //10 min
    }

    private void loadMe() {
        view.showLoading();
        AppManager.getInstance().getApi().getMe()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (view == null) return;
                        JsonObject res = response.body();
                        if (res == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        // Expects a body shaped like {"user":{"balance":n}} and reads the balance
                        // as an int, so a reply of {"user":{"balance":150}} shows 150.
                        int balance = res.get("user").getAsJsonObject().get("balance").getAsInt();
                        view.showBalance(balance);

                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<JsonObject> call, @Nullable Throwable t) {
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
