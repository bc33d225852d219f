/*
 * Browses a tree of video groups by path: loadGroups records the path and fetches the groups in
 * it, and goUp reloads the parent path. currentPath is set before each request, so it holds the
 * last requested directory whether or not that call succeeds.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.VideoGroup;
import co.dalnetro.iptv.views.VideoGroupsView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoGroupsPresenter {
    private VideoGroupsView view;

    private String currentPath = "";

    public VideoGroupsPresenter(VideoGroupsView view) {
        this.view = view;
    }

    public void loadGroups(String dir) {
        this.currentPath = dir;
        view.showLoading();
        AppManager.getInstance().getApi().getVideoGroups(dir)
                .enqueue(new Callback<List<VideoGroup>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<VideoGroup>> call, @NonNull Response<List<VideoGroup>> response) {
                        List<VideoGroup> videoGroups = response.body();
                        if (videoGroups == null || !response.isSuccessful()) {
                            onFailure(null, null);
                            return;
                        }

                        view.showGroups(videoGroups);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(@Nullable Call<List<VideoGroup>> call, @Nullable Throwable t) {
                        view.hideLoading();
                    }
                });
    }

    public boolean goUp() {
        // At the root (an empty path) nothing is loaded and true is returned, which leaves the
        // back action to the caller.
        if(currentPath.isEmpty()) {
            return true;
        }

        // Backslashes become slashes and the last segment is cut off. For example, "movies\action"
        // becomes "movies/action", lastIndexOf gives 6, and "movies" is loaded. From "movies" the
        // index is -1, which is clamped to 0, so the root "" is loaded.
        currentPath = currentPath.replace("\\", "/");
        loadGroups(currentPath.substring(0, Math.max(0, currentPath.lastIndexOf("/"))));

        return false;
    }
}
