/*
 * Holds one season row in a RecyclerView; the CheckedTextView is bound from the item view and
 * public so adapters can set its text and checked state.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;

public class VODsSeasonItemVH extends RecyclerView.ViewHolder {
    @BindView(R.id.vodSeasonTitleTV)
    public CheckedTextView vodSeasonTitleTV;


    public VODsSeasonItemVH(View view) {
        super(view);

        ButterKnife.bind(this, view);

    }

}
