/*
 * Media item that adds a trailer URL, a daily cost, a purchased flag and a description.
 * getDescription picks the Arabic or English description from AppManager's language flag, while
 * the name still comes from Media.getName.
 */
package co.dalnetro.iptv.models;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video extends Media implements Serializable {
    @Expose @SerializedName("trailer_url") public String trailerUrl;
    @Expose @SerializedName("cost_per_day") public int costPerDay;
    @Expose @SerializedName("purchased") public boolean purchased;
    @Expose @SerializedName("display_description_en") public String descriptionEn;
    @Expose @SerializedName("display_description_ar") public String descriptionAr;
    public String getDescription()
    {
        return AppManager.getInstance().isArabic() ? descriptionAr : descriptionEn;
    }
}
