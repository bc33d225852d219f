/*
 * A bare more-callback and a model-plus-VodType one; VODsNewGenersVH acts only on the bare one.
 */
package co.dalnetro.iptv.vod.views;

import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;

public interface OnVODsMoreItemClickListener {
    void onMoreClicked();

    void onMoreClicked(VodMainListObjectModel model, Constants.VodType vodType);

}
