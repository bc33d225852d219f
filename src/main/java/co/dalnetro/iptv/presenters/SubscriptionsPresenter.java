/*
 * Loads subscriptions for a fixed key at construction and every ten minutes after, unwrapping the
 * list from the ServerResponse envelope before showing it. A failed status, a missing body or
 * missing data only hides the loading indicator. detachView stops the reloads and makes replies
 * still in flight return early.
 */
package co.dalnetro.iptv.presenters;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.Subscription;
import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.views.SubscriptionsView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionsPresenter {

    private SubscriptionsView view;
    /**
     * Set once in the constructor and sent with every reload, so changing the key needs a new
     * presenter.
     */
    private final String subscriptionKey;

    /**
     * Uses the Looper of the constructing thread for the repeating reloads.
     */
    private final Handler handler = new Handler();
    public SubscriptionsPresenter(SubscriptionsView view, String subscriptionKey) {
        this.view = view;
        this.subscriptionKey = subscriptionKey;
        scheduleRefresh();
    }

    private void scheduleRefresh(){
        loadSubscriptions();
        // Reloads every 600,000 ms (10 × 60 × 1000); the chain ends only when detachView clears
        // the handler.
        handler.postDelayed(() -> scheduleRefresh(), 10*60*1000); //10 min
    }

    private void loadSubscriptions() {
        view.showLoading();
        AppManager.getInstance().getApi().getSubscriptions(subscriptionKey)
                .enqueue(new Callback<ServerResponse<List<Subscription>>>() {
                    @Override
                    public void onResponse(@NonNull Call<ServerResponse<List<Subscription>>> call, @NonNull Response<ServerResponse<List<Subscription>>> response) {
                        if (view == null) return;
                        ServerResponse<List<Subscription>> body = response.body();
                        // A null body and a body whose getData is null both give a null list,
                        // which the next check sends down the failure path.
                        List<Subscription> list = body != null ? body.getData() : null;
                        if (list == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showSubscriptions(list);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<ServerResponse<List<Subscription>>> call, @Nullable Throwable t) {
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
