/*
 * Gson-mapped base for playable items such as Channel and Video, carrying media and photo URLs, a
 * category and names. getName prefers a non-empty display_name and otherwise picks the Arabic or
 * English name from AppManager's language flag.
 */
package co.dalnetro.iptv.models;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Media implements Serializable {
    @Expose @SerializedName("id") public int id;
    @Expose @SerializedName("display_name_en") public String displayNameEn;
    @Expose @SerializedName("display_name_ar") public String displayNameAr;
    @Expose @SerializedName("display_name") public String displayName;
    @Expose @SerializedName("photo_url") public String photoUrl;
    @Expose @SerializedName("media_url") public String mediaUrl;
    @Expose @SerializedName("category") public MediaCategory category;

    public boolean selected = false;
    public String getName()
    {
        if (displayName != null && !displayName.isEmpty())
            return displayName;
        return AppManager.getInstance().isArabic() ? displayNameAr : displayNameEn;
    }
    public int getId() {
        return id;
    }
}
