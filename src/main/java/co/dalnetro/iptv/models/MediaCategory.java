/*
 * Gson-mapped category whose getName returns the Arabic or English name according to AppManager's
 * language flag; either name is null if the JSON lacked it.
 */
package co.dalnetro.iptv.models;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaCategory implements Serializable {
    @Expose @SerializedName("display_name_en") public String displayNameEn;
    @Expose @SerializedName("display_name_ar") public String displayNameAr;
    public String getName()
    {
        return AppManager.getInstance().isArabic() ? displayNameAr : displayNameEn;
    }
}
