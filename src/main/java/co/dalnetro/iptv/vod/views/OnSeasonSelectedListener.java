/*
 * Callback that hands one VodSeason to its listener through seasonSelected.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.models.vod.VodSeason;

public interface OnSeasonSelectedListener {
    public void seasonSelected(VodSeason vodSeason);
}
