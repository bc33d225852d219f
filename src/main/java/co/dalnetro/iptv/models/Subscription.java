/*
 * Gson-mapped subscription with start and expiry dates kept as raw strings, an amount and names.
 * getName returns display_name when it is non-empty and otherwise the Arabic or English name from
 * AppManager's language flag.
 */
package co.dalnetro.iptv.models;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {
    @Expose @SerializedName("start_date") public String startDate;
    @Expose @SerializedName("expiry_date") public String expiryDate;
    /**
     * This is a boxed Float, so it is null when the JSON omits amount.
     */
    @Expose @SerializedName("amount") public Float amount;
    @Expose @SerializedName("display_name_ar") public String displayNameAr;
    @Expose @SerializedName("display_name_en") public String displayNameEn;
    @Expose @SerializedName("display_name") public String displayName;
    public String getName()
    {
        if (displayName != null && !displayName.isEmpty())
            return displayName;
        return AppManager.getInstance().isArabic() ? displayNameAr : displayNameEn;
    }
}
