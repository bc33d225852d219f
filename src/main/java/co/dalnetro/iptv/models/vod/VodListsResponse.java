/*
 * Gson model of the VOD lists response: four media lists (rented, recent, recently added, most
 * watched) and the genres, each with its own media list. Any list whose key is missing from the
 * JSON stays null, so callers check before iterating.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodListsResponse {

    @Expose
    @SerializedName(value = "rented")
    private List<VodMedia> rented = null;
    @Expose
    @SerializedName(value = "recent")
    private List<VodMedia> recent = null;
    @Expose
    @SerializedName(value = "recently_added")
    private List<VodMedia> recentlyAdded = null;
    /**
     * Filled from the JSON key most_watched; toString prints it under that snake-case label, while
     * the other lists use their field names.
     */
    @Expose
    @SerializedName(value = "most_watched")
    private List<VodMedia> mostWatched = null;
    @Expose
    @SerializedName("genres")
    private List<VodGenerItem> genres = null;

    public List<VodMedia> getRented() {
        return rented;
    }

    public List<VodMedia> getRecent() {
        return recent;
    }

    public List<VodMedia> getMostWatched() {
        return mostWatched;
    }

    public List<VodGenerItem> getGenres() {
        return genres;
    }

    public List<VodMedia> getRecentlyAdded() {
        return recentlyAdded;
    }

    @Override
    public String toString() {
        return "VodListsResponse{" +
                "rented=" + rented +
                ", recent=" + recent +
                ", recentlyAdded=" + recentlyAdded +
                ", most_watched=" + mostWatched +
                ", genres=" + genres +
                '}';
    }
}
