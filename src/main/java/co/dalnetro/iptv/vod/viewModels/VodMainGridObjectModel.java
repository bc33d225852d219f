/*
 * One grid cell, built in one of three shapes. A media cell has an id and a media item. A named
 * entry has English and Arabic names and a selected flag, with no id or media. A more cell has an
 * id and names, with showMore true and no media. The no-argument constructor leaves every field
 * null or false. Only getters are public; selected, showMore and mediaItem have package access, so
 * classes in this package can change them.
 */
package co.dalnetro.iptv.vod.viewModels;

import co.dalnetro.iptv.models.vod.VodMedia;

public class VodMainGridObjectModel {
    boolean selected;
    boolean showMore;
    VodMedia mediaItem;
    private Integer id;
    private String displayNameEn;
    private String displayNameAr;

    public VodMainGridObjectModel(Integer id, VodMedia mediaItem) {
        this.id = id;
        showMore = false;
        this.mediaItem = mediaItem;
        selected = false;
    }

    public VodMainGridObjectModel(String displayNameEn, String displayNameAr, boolean selected) {
        this.displayNameEn = displayNameEn;
        this.displayNameAr = displayNameAr;
        this.selected = selected;
        this.showMore = false;
    }

    public VodMainGridObjectModel(Integer id, String displayNameEn, String displayNameAr) {
        this.showMore = true;
        this.mediaItem = null;
        this.id = id;
        this.displayNameEn = displayNameEn;
        this.displayNameAr = displayNameAr;
        selected = false;
    }

    public VodMainGridObjectModel() {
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

    public VodMedia getMediaItem() {
        return mediaItem;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "VodMainListObjectModel{" +
                "id=" + id +
                ", displayNameEn='" + displayNameEn + '\'' +
                ", displayNameAr='" + displayNameAr + '\'' +
                ", showMore=" + showMore +
                ", mediaItem=" + mediaItem +
                '}';
    }
}
