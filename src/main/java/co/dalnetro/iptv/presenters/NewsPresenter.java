/*
 * Loads the news list from the news API at construction and reloads it every ten minutes until
 * detachView. Each load shows loading, then on success shows the list and hides loading, and on
 * failure only hides loading. After detach the view field is null, so late replies return early.
 */
package co.dalnetro.iptv.presenters;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.News;
import co.dalnetro.iptv.views.NewsView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsPresenter {

    private NewsView view;

    /**
     * Created on the constructing thread, so reloads run on that thread's Looper, which must exist
     * when the presenter is built.
     */
    private final Handler handler = new Handler();

    public NewsPresenter(NewsView view) {
        this.view = view;
        scheduleRefresh();
    }

    private void scheduleRefresh(){
        loadNews();
        // Loads first, then schedules the next call 600,000 ms later; detachView's
        // removeCallbacksAndMessages(null) drops the pending post.
        handler.postDelayed(() -> scheduleRefresh(), 10*60*1000); //10 min
    }

    private void loadNews() {
        view.showLoading();
        AppManager.getInstance().getNewsApi().getNews()
                .enqueue(new Callback<List<News>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<News>> call, @NonNull Response<List<News>> response) {
                        if (view == null) return;
                        List<News> list = response.body();
                        if (list == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showNews(list);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<News>> call, @Nullable Throwable t) {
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
