package co.dalnetro.iptv.app.api;

import co.dalnetro.iptv.models.vod.ServerResponse;
import co.dalnetro.iptv.models.vod.VodListsResponse;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.models.vod.VodSearchResponse;
import co.dalnetro.iptv.models.vod.VodUiResponse;
import co.dalnetro.iptv.models.vod.VodYearItem;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The VOD calls. Each of the seven media types has its own set under vod/<type>/; page and limit
 * travel in the query map.
 */
public interface ApiService {

    @GET("vod/featured")
    Call<VodUiResponse> getVodFeaturedMedia();

    @GET("vod/search")
    Call<VodSearchResponse> doVodSearch(@Query("q") String query);

    @GET("vod/seasons/{id}/episodes")
    Call<List<VodMedia>> getSeasonEpisodes(@Path("id") Integer seasonId);

    @POST("vod/media/{id}/purchase")
    Call<VodMedia> purchaseVodMedia(@Path("id") Integer mediaId);

    @GET("vod/media/{id}")
    Call<VodMedia> updateMedia(@Path("id") Integer mediaId);

    @GET("vod/movies/lists")
    Call<VodListsResponse> getMoviesMediaLists();

    @GET("vod/movies/genres/{gener}/years")
    Call<List<VodYearItem>> getMoviesByGener(@Path("gener") int gener);

    @GET("vod/movies/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getMoviesByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/movies/rented")
    Call<List<VodMedia>> getRentedMovies(@QueryMap Map<String, String> params);

    @GET("vod/movies/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getMovieRelatedItems(@Path("id") Integer mediaId);

    @GET("vod/series/lists")
    Call<VodListsResponse> getSeriesMediaLists();

    @GET("vod/series/genres/{gener}/years")
    Call<List<VodYearItem>> getSeriesByGener(@Path("gener") int gener);

    @GET("vod/series/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getSeriesByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/series/rented")
    Call<List<VodMedia>> getRentedSeries(@QueryMap Map<String, String> params);

    @GET("vod/series/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getSeriesRelatedItems(@Path("id") Integer mediaId);

    @GET("vod/programs/lists")
    Call<VodListsResponse> getProgramsMediaLists();

    @GET("vod/programs/genres/{gener}/years")
    Call<List<VodYearItem>> getProgramsByGener(@Path("gener") int gener);

    @GET("vod/programs/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getProgramsByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/programs/rented")
    Call<List<VodMedia>> getRentedProgrammes(@QueryMap Map<String, String> params);

    @GET("vod/programs/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getProgramRelatedItems(@Path("id") Integer mediaId);

    @GET("vod/arabic_movies/lists")
    Call<VodListsResponse> getArabicMoviesMediaLists();

    @GET("vod/arabic_movies/genres/{gener}/years")
    Call<List<VodYearItem>> getArabicMoviesByGener(@Path("gener") int gener);

    @GET("vod/arabic_movies/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getArabicMoviesByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/arabic_movies/rented")
    Call<List<VodMedia>> getRentedArabicMovies(@QueryMap Map<String, String> params);

    @GET("vod/arabic_movies/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getArabicMovieRelatedItems(@Path("id") Integer mediaId);

    @GET("vod/arabic_series/lists")
    Call<VodListsResponse> getArabicSeriesMediaLists();

    @GET("vod/arabic_series/genres/{gener}/years")
    Call<List<VodYearItem>> getArabicSeriesByGener(@Path("gener") int gener);

    @GET("vod/arabic_series/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getArabicSeriesByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/arabic_series/rented")
    Call<List<VodMedia>> getRentedArabicSeries(@QueryMap Map<String, String> params);

    @GET("vod/arabic_series/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getArabicSeriesRelatedItems(@Path("id") Integer mediaId);

    @GET("vod/plays/lists")
    Call<VodListsResponse> getPlaysMediaLists();

    @GET("vod/plays/genres/{gener}/years")
    Call<List<VodYearItem>> getPlaysByGener(@Path("gener") int gener);

    @GET("vod/plays/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getPlaysByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/plays/rented")
    Call<List<VodMedia>> getRentedPlays(@QueryMap Map<String, String> params);

    @GET("vod/plays/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getPlayRelatedItems(@Path("id") Integer mediaId);

    @GET("vod/short_movies/lists")
    Call<VodListsResponse> getShortMoviesMediaLists();

    @GET("vod/short_movies/genres/{gener}/years")
    Call<List<VodYearItem>> getShortMoviesByGener(@Path("gener") int gener);

    @GET("vod/short_movies/genres/{gener}/years/{year}")
    Call<ServerResponse<List<VodMedia>>> getShortMoviesByGenerForYear(@Path("year") int year, @Path("gener") int gener, @QueryMap Map<String, String> params);

    @GET("vod/short_movies/rented")
    Call<List<VodMedia>> getRentedShortMovies(@QueryMap Map<String, String> params);

    @GET("vod/short_movies/{id}/related")
    Call<ServerResponse<List<VodMedia>>> getShortMovieRelatedItems(@Path("id") Integer mediaId);
}
