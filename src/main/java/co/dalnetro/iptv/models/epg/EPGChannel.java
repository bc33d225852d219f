/*
 * Gson-mapped program-guide channel with a name, an image URL and its list of EPGEvent entries;
 * the list is null if the JSON omits events.
 */
package co.dalnetro.iptv.models.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EPGChannel implements Serializable {
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("image_url") public String imageUrl;
    @Expose @SerializedName("events") public List<EPGEvent> events;
}
