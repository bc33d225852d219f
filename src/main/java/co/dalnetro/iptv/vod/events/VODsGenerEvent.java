/*
 * Bundles a main-list item with the VOD type that was active when it was picked, so one object
 * carries both values to its receiver. The getters return the stored references as given.
 */
package co.dalnetro.iptv.vod.events;

import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;

public class VODsGenerEvent {

    VodMainListObjectModel generItem;
    Constants.VodType currentType;

    public VODsGenerEvent(VodMainListObjectModel generItem, Constants.VodType currentType) {
        this.generItem = generItem;
        this.currentType = currentType;
    }

    public VodMainListObjectModel getGenerItem() {
        return generItem;
    }

    public Constants.VodType getCurrentType() {
        return currentType;
    }

    @Override
    public String toString() {
        return "VODsCatEvent{" +
                "generItem=" + generItem +
                ", currentType=" + currentType +
                '}';
    }
}
