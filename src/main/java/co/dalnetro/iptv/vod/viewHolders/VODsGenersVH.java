/*
 * Shows one horizontal row of VOD media cards in a nested RecyclerView, with indicators at the
 * start and end of the row. The constructor binds the views and installs a horizontal
 * CenterLayoutManager once. Each showItems call copies the given list into the holder's own list,
 * builds a new VODsRVAdapter over that copy and wires the indicators through
 * Helpers.setupScrollIndicators. The returned scroll listener is kept so that clear() can detach
 * it. findFocusedPosition and requestFocusAt let a caller save and restore the focused card, and
 * the scale-on-focus pair adds or removes focus listeners on cards that are laid out.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.customViews.CenterLayoutManager;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.VODsRVAdapter;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.OnVODsMoreItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VODsGenersVH extends RecyclerView.ViewHolder {
    @BindView(R.id.vodGenerListRV)
    public RecyclerView vodGenerListRV;
    @BindView(R.id.vodGenerListToStartIndicator)
    public ImageView vodGenerListToStartIndicator;
    @BindView(R.id.vodGenerListToEndIndicator)
    public ImageView vodGenerListToEndIndicator;
    @BindView(R.id.vodGenerListTitleTV)
    public TextView vodGenerListTitleTV;
    @BindView(R.id.vodCatsRootView)
    public ViewGroup rootView;
    /**
     * Created once in the constructor and reused by every showItems call, which only swaps the
     * adapter.
     */
    CenterLayoutManager layoutManager;
    /**
     * The holder's own copy of the row items, shared with the adapter and the indicator helper;
     * clear() sets it to null and showItems recreates it.
     */
    List<VodMedia> vodMedia;
    VODsRVAdapter adapter;
    /**
     * Kept only so clear() can remove this exact listener from the nested list.
     */
    RecyclerView.OnScrollListener scrollListener;
    OnVODsItemClickedListener itemClickListener;

    public VODsGenersVH(View itemView,OnVODsItemClickedListener itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        layoutManager = new CenterLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        vodGenerListRV.setLayoutManager(layoutManager);
        vodMedia = new ArrayList<>();
        this.itemClickListener=itemClickListener;
    }


    /**
     * Copying means later changes to the caller's list do not reach the adapter. A null or empty
     * input hides both indicators and returns before any adapter is set, so whatever adapter was
     * attached before stays in place.
     */
    public void showItems(List<VodMedia> vodMedia,OnVODsMoreItemClickListener onVODsMoreItemClickListener,boolean isList) {
        // Needed because clear() leaves the list null.
        if (this.vodMedia==null) {
            this.vodMedia = new ArrayList<>();
        }
        this.vodMedia.clear();
        if (vodMedia != null) {
            this.vodMedia.addAll(vodMedia);
        }

        if (this.vodMedia == null || this.vodMedia.size() == 0) {
            vodGenerListToStartIndicator.setVisibility(View.GONE);
            vodGenerListToEndIndicator.setVisibility(View.GONE);
            return;
        }
        // A fresh adapter is built on each call rather than refilling the old one.
        adapter = new VODsRVAdapter(itemView.getContext(), this.vodMedia,itemClickListener,onVODsMoreItemClickListener);
        adapter.setIsList(isList);
        vodGenerListRV.setAdapter(adapter);
        layoutManager.setSmoothScrollbarEnabled(true);
        adapter.notifyDataSetChanged();
        // Called after the adapter is attached so the helper sees the filled list.
        scrollListener = Helpers.setupScrollIndicators(rootView, vodGenerListRV, layoutManager, vodGenerListToStartIndicator, vodGenerListToEndIndicator, this.vodMedia,isList);

    }

    /**
     * Requires a non-null list, so calling clear() twice without a showItems call in between
     * throws a NullPointerException on the first line.
     */
    public void clear() {
        vodMedia.clear();
        vodMedia = null;
        vodGenerListRV.removeOnScrollListener(scrollListener);
    }

    /**
     * findViewHolderForAdapterPosition gives null for positions that are not laid out, so the cast
     * access throws and the catch skips that index. The result is 0 when no card holds focus. For
     * example, with 20 items, cards 3 to 7 on screen and focus on card 5, the loop returns 5.
     */
    public int findFocusedPosition() {
        for (int i = 0; i < vodGenerListRV.getLayoutManager().getItemCount(); i++) {
            try {
                if (((VODsItemVH) vodGenerListRV.findViewHolderForAdapterPosition(i)).itemView.isFocused() || (((VODsItemVH) vodGenerListRV.findViewHolderForAdapterPosition(i)).itemView.hasFocus())) {
                    return i;
                }
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    public void requestFocusAt(int position) {
        try {
            // Works only for a laid-out position; for any other position the exception is printed
            // and focus stays where it was.
            vodGenerListRV.findViewHolderForAdapterPosition(position).itemView.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableScaleOnFocus() {

        Log.e("SSSS", "enableScaleOnFocus: " );

        try {
            // The loop runs over the adapter count and skips each position without a laid-out
            // holder, so every laid-out card gets focus scaling.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (vodGenerListRV.findViewHolderForAdapterPosition(i) != null) {
                    Helpers.scaleOnFocus(vodGenerListRV.findViewHolderForAdapterPosition(i).itemView, vodGenerListRV, i);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.e("SSSS", "enableScaleOnFocus: end");

    }

    public void disableScaleOnFocus() {
        Log.e("SSSS", "disableScaleOnFocus: " );
        try {
            // The same loop as in enableScaleOnFocus, skipping the same positions; clearing the
            // listener leaves a card's current scale as it is.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (vodGenerListRV.findViewHolderForAdapterPosition(i) != null) {
                    vodGenerListRV.findViewHolderForAdapterPosition(i).itemView.setOnFocusChangeListener(null);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("SSSS", "disableScaleOnFocus: end");

    }
}
