/*
 * Holds the pagination block of a server response as Gson fills it. The boxed Integer fields stay
 * null when a key is missing, and with no getters the values can only be read through toString.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paginator {

    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("limit")
    @Expose
    private Integer limit;

    @Override
    public String toString() {
        return "Paginator{" +
                "totalCount=" + totalCount +
                ", totalPages=" + totalPages +
                ", currentPage=" + currentPage +
                ", limit=" + limit +
                '}';
    }
}
