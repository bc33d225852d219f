/*
 * Gson model of one media item as the VOD API sends it: names, English and Arabic descriptions,
 * credits, price, rating, playback and artwork URLs, and optional seasons. toJson and fromJson
 * turn an instance into a JSON string and back. Both use the same SerializedName keys, so a round
 * trip restores every field, including nested seasons.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodMedia {

    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "type")
    private String type;
    @Expose
    @SerializedName(value = "display_name")
    private String displayName;
    /**
     * Numeric fields are boxed Integers that stay null when their key is absent, so unboxing a
     * getter result into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "duration")
    private Integer duration;
    @Expose
    @SerializedName(value = "price")
    private Integer price;
    @Expose
    @SerializedName(value = "rating")
    private Integer rating;
    @Expose
    @SerializedName(value = "number_of_raters")
    private Integer numberOfRaters;
    /**
     * Credits such as writers, stars and directors each arrive as one string, not a list.
     */
    @Expose
    @SerializedName(value = "writers")
    private String writers;
    @Expose
    @SerializedName(value = "stars")
    private String stars;
    @Expose
    @SerializedName(value = "directors")
    private String directors;
    @Expose
    @SerializedName(value = "display_description_en")
    private String displayDescriptionEn;
    @Expose
    @SerializedName(value = "display_description_ar")
    private String displayDescriptionAr;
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
    @SerializedName(value = "release_date")
    private String releaseDate;
    @Expose
    @SerializedName(value = "created_at")
    private String createdAt;
    /**
     * Null when the JSON has no seasons key, and getSeasons passes that null on unchanged.
     */
    @Expose
    @SerializedName(value = "seasons")
    private List<VodSeason> seasons = null;
    /**
     * seasonId has no getter; it is carried only through toJson and toString.
     */
    @Expose
    @SerializedName(value = "season_id")
    private Integer seasonId;

    public String toJson(){
        return new Gson().toJson(this);
    }


    /**
     * Returns null for a null or empty string, throws JsonSyntaxException on malformed JSON, and
     * ignores keys that match no field.
     */
    public static VodMedia fromJson(String json){
        return new Gson().fromJson(json,VodMedia.class);
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getRating() {
        return rating;
    }

    public Integer getNumberOfRaters() {
        return numberOfRaters;
    }

    public String getWriters() {
        return writers;
    }

    public String getStars() {
        return stars;
    }

    public String getDirectors() {
        return directors;
    }

    public String getDisplayDescriptionEn() {
        return displayDescriptionEn;
    }

    public String getDisplayDescriptionAr() {
        return displayDescriptionAr;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getImdbUrl() {
        return imdbUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public List<VodSeason> getSeasons() {
        return seasons;
    }

    @Override
    public String toString() {
        return "VodMedia{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", displayName='" + displayName + '\'' +
                ", duration=" + duration +
                ", price=" + price +
                ", rating=" + rating +
                ", numberOfRaters=" + numberOfRaters +
                ", writers='" + writers + '\'' +
                ", stars='" + stars + '\'' +
                ", directors='" + directors + '\'' +
                ", displayDescriptionEn='" + displayDescriptionEn + '\'' +
                ", displayDescriptionAr='" + displayDescriptionAr + '\'' +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", trailerUrl='" + trailerUrl + '\'' +
                ", imdbUrl='" + imdbUrl + '\'' +
                ", releaseDate='" + releaseDate + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", seasons=" + seasons +
                ", seasonId=" + seasonId +
                '}';
    }
}
