/*
 * Gson model that groups VOD media under one year; year and items both stay null when their keys
 * are missing from the JSON.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodYearItem {
    @SerializedName("year")
    @Expose
    private Integer year;
    @SerializedName("items")
    @Expose
    private List<VodMedia> items = null;

    public Integer getYear() {
        return year;
    }

    public List<VodMedia> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "VodYearItem{" +
                "year=" + year +
                ", items=" + items +
                '}';
    }
}
