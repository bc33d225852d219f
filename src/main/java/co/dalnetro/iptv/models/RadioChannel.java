/*
 * Gson-mapped radio station with an id, a name, a photo URL and a media URL; unlike Media it has
 * only one display_name and no localized names.
 */
package co.dalnetro.iptv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RadioChannel implements Serializable{
    /**
     * This is a boxed Integer, so getId returns null when the JSON has no id.
     */
    @Expose @SerializedName("id") public Integer id;
    @Expose @SerializedName("display_name") public String displayName;
    @Expose @SerializedName("photo_url") public String photoUrl;
    @Expose @SerializedName("media_url") public String mediaUrl;

    public Integer getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
