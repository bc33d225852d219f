/*
 * One titled row of VOD media, with English and Arabic names, a showMore flag and the media list.
 * The getter returns the same list object the constructor received, and that list may be null.
 * toJson and fromJson convert the fields to and from JSON through Gson by field name. fromJson
 * throws JsonSyntaxException on malformed text, and a field missing from the JSON stays null or
 * false.
 */
package co.dalnetro.iptv.vod.viewModels;

import co.dalnetro.iptv.models.vod.VodMedia;

import com.google.gson.Gson;

import java.util.List;

public class VodMainListObjectModel {
    List<VodMedia> mediaList;
    boolean showMore;
    private Integer id;
    private String displayNameEn;
    private String displayNameAr;

    public VodMainListObjectModel(Integer id, String displayNameEn, String displayNameAr, boolean showMore, List<VodMedia> mediaList) {
        this.id = id;
        this.displayNameEn = displayNameEn;
        this.displayNameAr = displayNameAr;
        this.showMore = showMore;
        this.mediaList = mediaList;
    }

    public VodMainListObjectModel() {
    }

    public static VodMainListObjectModel fromJson(String json) {
        return new Gson().fromJson(json, VodMainListObjectModel.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public Integer getId() {
        return id;
    }

    public String getDisplayNameEn() {
        return displayNameEn;
    }

    public String getDisplayNameAr() {
        return displayNameAr;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public List<VodMedia> getMediaList() {
        return mediaList;
    }

    @Override
    public String toString() {
        return "VodMainListObjectModel{" +
                "id=" + id +
                ", displayNameEn='" + displayNameEn + '\'' +
                ", displayNameAr='" + displayNameAr + '\'' +
                ", showMore=" + showMore +
                ", mediaList=" + mediaList +
                '}';
    }
}
