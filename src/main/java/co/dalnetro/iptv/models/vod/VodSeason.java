/*
 * Gson model of one entry in VodMedia.seasons: id, type, the show_id value, name, and media,
 * photo, trailer and IMDb URLs. Only id and displayName have getters; the other fields can be read
 * only through toString.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VodSeason {
    /**
     * Each field stays null when its key is missing; id is a boxed Integer, so unboxing getId
     * throws when it was absent.
     */
    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "type")
    private String type;
    @Expose
    @SerializedName(value = "show_id")
    private Integer showId;
    @Expose
    @SerializedName(value = "display_name")
    private String displayName;
    @Expose
    @SerializedName(value = "media_url")
    private String mediaUrl;
    @Expose
    @SerializedName(value = "photo_url")
    private String photoUrl;
    @Expose
    @SerializedName(value = "trailer_url")
    private String trailerUrl;
    @Expose
    @SerializedName(value = "imdb_url")
    private String imdbUrl;
    @Expose
    @SerializedName(value = "created_at")
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "VodSeason{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", showId=" + showId +
                ", displayName='" + displayName + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", trailerUrl='" + trailerUrl + '\'' +
                ", imdbUrl='" + imdbUrl + '\'' +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
