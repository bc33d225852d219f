/*
 * Gson model of one featured entry, carrying its source media and up to five posters at fixed
 * aspect ratios. getPosterForRatio matches a requested width-to-height ratio to the closest key in
 * the static ratioLabels table and returns the poster field for that label.
 */
package co.dalnetro.iptv.models.vod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.TreeMap;

public class VodFeaturedMedia {


    // aspect ratio -> poster label
    static TreeMap<Float, String> ratioLabels = new TreeMap();
    static {
        // Keys come from float division, so a caller dividing the same two integers as floats gets
        // exactly the same key value.
        ratioLabels.put((float)3/2,"3_2");
        ratioLabels.put((float)4/3,"4_3");
        ratioLabels.put((float)16/9,"16_9");
        ratioLabels.put((float)16/10,"16_10");
        ratioLabels.put((float)17/10,"17_10");
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("source_type")
    @Expose
    private String sourceType;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    /**
     * Poster fields are public and read directly; any of them is null when its key is absent from
     * the JSON.
     */
    @SerializedName("poster_3_2")
    @Expose
    public String poster32;
    @SerializedName("poster_4_3")
    @Expose
    public String poster43;
    @SerializedName("poster_16_9")
    @Expose
    public String poster169;
    @SerializedName("poster_16_10")
    @Expose
    public String poster1610;
    @SerializedName("poster_17_10")
    @Expose
    public String poster1710;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("source")
    @Expose
    private VodMedia source;

    public VodMedia getSource() {
        return source;
    }

    @Override
    public String toString() {
        return "VodFeaturedMedia{" +
                "id=" + id +
                ", sourceType='" + sourceType + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", order=" + order +
                ", source=" + source +
                '}';
    }

    // Picks the poster whose aspect ratio is closest to the given one
    public String getPosterForRatio(float ratio) {
        String targetLabel = "3_2";
        float smallestDifference =  Float.MAX_VALUE ;
        // TreeMap walks keys in ascending order (4/3, 3/2, 16/10, 17/10, 16/9), and the strict
        // less-than keeps the earlier, smaller key on a tie; for example, 1.4 is about 0.067 from
        // 4/3 and 0.1 from 3/2, so 4_3 wins.
        for (Map.Entry<Float, String> ratioLabel : ratioLabels.entrySet() ){
            // An exact float match ends the search at once; for example, 16f/9 picks 16_9.
            if(ratioLabel.getKey() == ratio){
                targetLabel = ratioLabel.getValue();
                break;
            }
            float difference = Math.abs(ratioLabel.getKey() - ratio);
            if(difference < smallestDifference) {
                targetLabel = ratioLabel.getValue();
                smallestDifference = difference;
            }
        }

        // The chosen field is returned as is, even when null; no other poster is tried in its
        // place.
        switch (targetLabel){
            case "3_2":
                return poster32;
            case "4_3":
                return poster43;
            case "16_9":
                return poster169;
            case "16_10":
                return poster1610;
            case "17_10":
                return  poster1710;
        }
        return poster32;
    }
}
