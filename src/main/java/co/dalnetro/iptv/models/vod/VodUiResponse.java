/*
 * Gson model of the VOD home layout: a featured list plus three genre lists, with a getter only
 * for featured.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodUiResponse {

    @Expose
    @SerializedName(value = "featured")
    private List<VodFeaturedMedia> featured = null;
    /**
     * Typed as List<Object>, so Gson fills these with generic maps, lists, strings, doubles or
     * booleans rather than model objects.
     */
    @Expose
    @SerializedName(value = "movies_genres")
    private List<Object> moviesGenres = null;
    @Expose
    @SerializedName(value = "series_genres")
    private List<Object> seriesGenres = null;
    @Expose
    @SerializedName(value = "programs_genres")
    private List<Object> programsGenres = null;


    public List<VodFeaturedMedia> getFeatured() {
        return featured;
    }

    @Override
    public String toString() {
        return "VodUiResponse{" +
                "featured=" + featured +
                ", moviesGenres=" + moviesGenres +
                ", seriesGenres=" + seriesGenres +
                ", programsGenres=" + programsGenres +
                '}';
    }
}
