/*
 * Reports player open and close events for videos and channels to the server without updating any
 * view. The enums map each kind of event and source to the lowercase string sent to the API.
 */
package co.dalnetro.iptv.presenters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerPresenter {

    /**
     * Fire-and-forget: reportActivity(OPEN, VOD, 42) sends "open", "vod" and 42. The reply body is
     * checked but never used, and failures are dropped silently.
     */
    public void reportActivity(ActivityType activity, SourceType source, int id){
        AppManager.getInstance().getApi().sendActivity(activity.getValue(), source.getValue(), id).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject res = response.body();
                if (res == null || !response.isSuccessful()) {
                    onFailure(null, null);
                    return;
                }

            }

            @Override
            public void onFailure(@Nullable Call<JsonObject> call, @Nullable Throwable t) {

            }
        });
    }

    /**
     * The server receives the value strings, not the enum constant names.
     */
    public enum ActivityType{
        OPEN("open"),
        CLOSE("close");

        private String value;

        public String getValue() {
            return value;
        }

        ActivityType(String value) {
            this.value = value;
        }
    }

    public enum SourceType{
        VOD("vod"),
        CHANNEL("channel");

        private String value;

        SourceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
