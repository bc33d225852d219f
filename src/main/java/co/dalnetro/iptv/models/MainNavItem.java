/*
 * Gson-mapped main navigation entry holding a type, an action, a background, localized names, a
 * sort order and one poster URL per aspect ratio. getPosterForRatio uses the shared aspectRatios
 * table to pick the poster whose ratio is closest to the requested one. getDisplayName picks the
 * Arabic or English name from AppManager's language flag, and items sort by order.
 */
package co.dalnetro.iptv.models;

import android.support.annotation.NonNull;

import co.dalnetro.iptv.app.AppManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.TreeMap;

public class MainNavItem implements Comparable {
    @Expose
    @SerializedName("id")
    private Integer itemId;

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("bg")
    private String background;
    @Expose
    @SerializedName("poster_3_2")
    public String poster3By2;
    @Expose
    @SerializedName("poster_4_3")
    public String poster4By3;
    @Expose
    @SerializedName("poster_16_9")
    public String poster16By9;
    @Expose
    @SerializedName("poster_16_10")
    public String poster16By10;
    @Expose
    @SerializedName("poster_17_10")
    public String poster17By10;

    @Expose
    @SerializedName("order")
    private Integer order;

    @Expose
    @SerializedName("display_name_ar")
    private String displayNameAr;
    @Expose
    @SerializedName("display_name_en")
    private String displayNameEn;

    public Integer getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getBackground() {
        return background;
    }

    /**
     * Maps each poster width/height ratio to the suffix of its JSON field; TreeMap keeps keys
     * ascending, so iteration runs 4:3, 3:2, 16:10, 17:10, 16:9.
     */
    static TreeMap<Float,String> aspectRatios;
    static {
        aspectRatios = new TreeMap<>();
        aspectRatios.put(1.5F, "3_2");
        aspectRatios.put(1.3333334F, "4_3");
        aspectRatios.put(1.7777778F,"16_9");
        aspectRatios.put(1.6F,"16_10");
        aspectRatios.put(1.7F,"17_10");
    }
    public String getPosterForRatio(float ratio)
    {
        float minDifference = Float.MAX_VALUE;
        String matchedKey = "3_2";
        // Pick the exact ratio if present, else the closest one
        for (Map.Entry<Float, String> entry : aspectRatios.entrySet()) {
            // Exact float equality only matches when the caller passes the very same float, such
            // as 1.5F.
            if (entry.getKey() == ratio) {
                matchedKey = entry.getValue();
                break;
            }
            float difference = Math.abs(entry.getKey() - ratio);
            // For ratio 1.75 the differences are 0.417, 0.25, 0.15, 0.05 and 0.028, so 16_9 wins;
            // the strict less-than makes a tie keep the earlier, smaller ratio.
            if (difference < minDifference) {
                minDifference = difference;
                matchedKey = entry.getValue();
            }
        }
        // The chosen suffix selects the field, which is null if that poster was missing from the
        // JSON.
        switch (matchedKey)
        {
            case "3_2":
                return poster3By2;
            case "4_3":
                return poster4By3;
            case "16_9":
                return poster16By9;
            case "16_10":
                return poster16By10;
            case "17_10":
                return poster17By10;
        }
        return poster3By2;
    }

    public String getDisplayName()
    {
        return AppManager.getInstance().isArabic() ? displayNameAr : displayNameEn;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public int compareByOrder(@NonNull MainNavItem o) {
        // Both orders are unboxed, so an item whose order came neither from the JSON nor from
        // setOrder makes this throw NullPointerException.
        return order.compareTo(o.order);
    }
    @Override
    public int compareTo(@NonNull Object o) {
        return compareByOrder( (MainNavItem) o);
    }
    @Override
    public String toString()
    {
        return "MainNavItem{" +
                "id=" + itemId +
                ", type='" + type + '\'' +
                ", order=" + order +
                '}';
    }
}
