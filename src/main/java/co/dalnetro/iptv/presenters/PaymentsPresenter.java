/*
 * Loads the payments at construction and every ten minutes after, parsing the "data" array of the
 * reply into Payment objects for the view. A reply without "data" shows an empty list, while a
 * failed status or a missing body only hides loading. detachView stops the reloads and makes late
 * replies return without using the view.
 */
package co.dalnetro.iptv.presenters;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Payment;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.views.PaymentsView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentsPresenter {
    private PaymentsView view;

    /**
     * Ties the repeating reload to the Looper of the constructing thread.
     */
    private final Handler handler = new Handler();
    public PaymentsPresenter(PaymentsView view) {
        this.view = view;
        scheduleRefresh();
    }

    private void scheduleRefresh(){
        loadPayments();
        // 10 × 60 × 1000 = 600,000 ms between loads; each run posts the next one.
        handler.postDelayed(() -> scheduleRefresh(), 10*60*1000); //10 min
    }

    private void loadPayments() {
        view.showLoading();
        AppManager.getInstance().getApi().getPayments()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (view == null) return;
                        JsonObject res = response.body();
                        if (res == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        // Starts as an empty list, so a successful reply lacking "data" still
                        // reaches showPayments, with no entries.
                        List<Payment> payments = new ArrayList<>();
                        if(res.get("data") != null) {
                            // The array is turned back into JSON text and handed to
                            // Helpers.parseJson with a TypeToken. The TypeToken carries the full
                            // List<Payment> type, which generic erasure would otherwise lose.
                            payments = Helpers.parseJson(res.get("data").getAsJsonArray().toString(), new TypeToken<List<Payment>>() {
                            }.getType());
                        }

                        view.showPayments(payments);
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
