/*
 * Gson model of a search result split by content type: seven media lists under the same keys that
 * VodGenerItem accepts as alternates for its movies list. Any list whose key is absent stays null,
 * so each getter's result needs a null check before it is iterated or counted.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodSearchResponse {

    @Expose
    @SerializedName(value = "movies")
    private List<VodMedia> movies = null;
    @Expose
    @SerializedName(value = "series")
    private List<VodMedia> series = null;
    @Expose
    @SerializedName(value = "programs")
    private List<VodMedia> programs = null;
    @Expose
    @SerializedName(value = "short_movies")
    private List<VodMedia> shortMovies = null;
    @Expose
    @SerializedName(value = "plays")
    private List<VodMedia> plays = null;
    @Expose
    @SerializedName(value = "arabic_movies")
    private List<VodMedia> arabicMovies = null;
    @Expose
    @SerializedName(value = "arabic_series")
    private List<VodMedia> arabicSeries = null;

    public List<VodMedia> getMovies() {
        return movies;
    }

    public List<VodMedia> getSeries() {
        return series;
    }

    public List<VodMedia> getPrograms() {
        return programs;
    }

    public List<VodMedia> getShortMovies() {
        return shortMovies;
    }

    public List<VodMedia> getPlays() {
        return plays;
    }

    public List<VodMedia> getArabicMovies() {
        return arabicMovies;
    }

    public List<VodMedia> getArabicSeries() {
        return arabicSeries;
    }

    /**
     * The last four lists are printed under their JSON key names rather than their field names.
     */
    @Override
    public String toString() {
        return "VodSearchResponse{" +
                "movies=" + movies +
                ", series=" + series +
                ", programs=" + programs +
                ", short_movies=" + shortMovies +
                ", plays=" + plays +
                ", arabic_movies=" + arabicMovies +
                ", arabic_series=" + arabicSeries +
                '}';
    }
}
