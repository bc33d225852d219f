/*
 * Holds the single title TextView of a list header row, bound by ButterKnife.bind in the
 * constructor.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;

public class VODsListTitleItemVH extends RecyclerView.ViewHolder {

    @BindView(R.id.vodGenerListTitleTV)
    public TextView vodGenerListTitleTV;
    public VODsListTitleItemVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
