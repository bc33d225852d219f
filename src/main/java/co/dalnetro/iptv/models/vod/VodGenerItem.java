/*
 * Gson model of one genre: its id, English and Arabic display names, status and timestamps, plus
 * the list of media that belong to it.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodGenerItem {

    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "display_name_en")
    private String displayNameEn;
    @Expose
    @SerializedName(value = "display_name_ar")
    private String displayNameAr;
    /**
     * status, createdAt and updatedAt have no getters and appear only in toString.
     */
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "created_at")
    private String createdAt;
    @Expose
    @SerializedName(value = "updated_at")
    private String updatedAt;
    /**
     * Filled from whichever of these keys the JSON uses, so one class serves every content type;
     * if several appear, Gson keeps the last one read, and the field stays null when none is
     * present.
     */
    @Expose
    @SerializedName(value = "movies", alternate = {"series", "programs",
            "short_movies", "plays", "arabic_movies", "arabic_series"})
    private List<VodMedia> movies = null;

    public Integer getId() {
        return id;
    }

    public String getDisplayNameEn() {
        return displayNameEn;
    }

    public String getDisplayNameAr() {
        return displayNameAr;
    }

    public List<VodMedia> getMovies() {
        return movies;
    }


    /**
     * Prints the media list under the label data rather than movies.
     */
    @Override
    public String toString() {
        return "VodGenerItem{" +
                "id=" + id +
                ", displayNameEn='" + displayNameEn + '\'' +
                ", displayNameAr='" + displayNameAr + '\'' +
                ", status='" + status + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", data=" + movies +
                '}';
    }
}
