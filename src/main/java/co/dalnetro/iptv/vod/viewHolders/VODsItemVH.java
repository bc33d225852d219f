/*
 * Holds the views of one VOD media card: the poster, the purchased and need-to-purchase markers,
 * and the title. The constructor fills each field directly with findViewById, so the fields are
 * set without a ButterKnife.bind call. A field stays null if the layout lacks its id.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.dalnetro.iptv.R;

public class VODsItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.vodMediaImg)
    public ImageView vodMediaImg;
    @BindView(R.id.purchasedMediaIV)
    public ImageView purchasedMediaIV;
    @BindView(R.id.needToPurchaseMediaIV)
    public ImageView needToPurchaseMediaIV;
    @BindView(R.id.vodMediaTitleTV)
    public TextView vodMediaTitleTV;
    public VODsItemVH(View itemView) {
        super(itemView);
        vodMediaImg = itemView.findViewById(R.id.vodMediaImg);
        purchasedMediaIV = itemView.findViewById(R.id.purchasedMediaIV);
        needToPurchaseMediaIV = itemView.findViewById(R.id.needToPurchaseMediaIV);
        vodMediaTitleTV = itemView.findViewById(R.id.vodMediaTitleTV);
    }
}
