/*
 * Gson-mapped news item holding a title and a publication date kept as the raw JSON string.
 */
package co.dalnetro.iptv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {
    @Expose @SerializedName("title") public String title;
    @Expose @SerializedName("pubDate") public String pubDate;
}
