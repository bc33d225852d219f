package co.dalnetro.iptv.app.api;

import co.dalnetro.iptv.models.Channel;
import co.dalnetro.iptv.models.MainNavItem;
import co.dalnetro.iptv.models.RadioChannel;
import co.dalnetro.iptv.models.Subscription;
import co.dalnetro.iptv.models.Video;
import co.dalnetro.iptv.models.VideoGroup;
import co.dalnetro.iptv.models.music.Singer;
import co.dalnetro.iptv.models.music.Song;
import co.dalnetro.iptv.models.vod.ServerResponse;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's backend calls: sign-in, main menu, live and radio channels, music, videos, account and
 * weather. Every call but auth carries the session token.
 */
public interface AppApi {

    @FormUrlEncoded
    @POST("auth")
    Call<JsonObject> auth(@Field("username") String login, @Field("password") String password);

    @GET("menu")
    Call<List<MainNavItem>> getNavItems(@Query("filter") String filter);

    @GET("channels")
    Call<List<Channel>> getChannels();

    @GET("radio")
    Call<List<RadioChannel>> getRadioChannels();

    @GET("singers")
    Call<List<Singer>> getSingers();

    @GET("singers/{id}/songs")
    Call<List<Song>> getSongs(@Path("id") int singerId);

    @GET("videos/groups")
    Call<List<VideoGroup>> getVideoGroups(@Query("dir") String dir);

    @GET("videos")
    Call<List<Video>> getVideos(@Query("dir") String dir);

    @POST("videos/{id}/purchase")
    Call<Video> purchaseVideo(@Path("id") int videoId);

    @GET("library")
    Call<List<Video>> getLibrary();

    @GET("me")
    Call<JsonObject> getMe();

    @GET("subscriptions/{key}")
    Call<ServerResponse<List<Subscription>>> getSubscriptions(@Path("key") String key);

    @GET("payments")
    Call<JsonObject> getPayments();

    @FormUrlEncoded
    @POST("activity")
    Call<JsonObject> sendActivity(@Field("activity") String activity, @Field("source") String source, @Field("id") int id);

    @GET("weather")
    Call<JsonObject> getWeather(@Query("q") String city);
}
