/*
 * Gson-mapped song with an id, a media URL and names. getName treats a null or empty display_name
 * as missing and then returns the Arabic or English name chosen by AppManager's language flag,
 * which may itself be null.
 */
package co.dalnetro.iptv.models.music;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Song implements Serializable {
    @Expose @SerializedName("id") public int id;
    @Expose @SerializedName("display_name_en") public String displayNameEn;
    @Expose @SerializedName("display_name_ar") public String displayNameAr;
    @Expose @SerializedName("display_name") public String displayName;
    @Expose @SerializedName("media_url") public String mediaUrl;
    public String getName()
    {
        if (displayName != null && !displayName.isEmpty())
            return displayName;
        return AppManager.getInstance().isArabic() ? displayNameAr : displayNameEn;
    }
}
