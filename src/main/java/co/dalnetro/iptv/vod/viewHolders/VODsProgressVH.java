/*
 * Holds the progress bar used as a loading row in a RecyclerView; the constructor binds
 * progressBarItem from the item view.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;

public class VODsProgressVH extends RecyclerView.ViewHolder {
    @BindView(R.id.progressBarItem)
    ProgressBar progressBarItem;

    public VODsProgressVH(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }
}
