/*
 * Holds the views of a VOD card that also has the two frames showMediaFL and showMoreFL, next to
 * the poster, the purchase markers and the title. ButterKnife.bind in the constructor fills all
 * six fields. The adapterRV argument is accepted, but the holder keeps no reference to it.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;

public class VODsItemWithMoreVH extends RecyclerView.ViewHolder {

    @BindView(R.id.vodMediaImg)
    public ImageView vodMediaImg;
    @BindView(R.id.purchasedMediaIV)
    public ImageView purchasedMediaIV;
    @BindView(R.id.needToPurchaseMediaIV)
    public ImageView needToPurchaseMediaIV;
    @BindView(R.id.vodMediaTitleTV)
    public TextView vodMediaTitleTV;
    @BindView(R.id.showMediaFL)
    public FrameLayout showMediaFL;
    @BindView(R.id.showMoreFL)
    public FrameLayout showMoreFL;
    public VODsItemWithMoreVH(View itemView, RecyclerView adapterRV) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
