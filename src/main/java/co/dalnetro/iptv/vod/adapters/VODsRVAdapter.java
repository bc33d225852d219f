package co.dalnetro.iptv.vod.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.viewHolders.VODsItemVH;
import co.dalnetro.iptv.vod.viewHolders.VODsItemWithMoreVH;
import co.dalnetro.iptv.vod.viewHolders.VODsProgressVH;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.OnVODsMoreItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * VOD media cards (view type 0), then a "more" tile (2) when the row has a more listener and is
 * not a plain list, then a loading tile (1, a whole row in the grids) while the next page loads.
 * The list is kept as passed: callers refill it in place and notify.
 */
public class VODsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<VodMedia> items;
    OnVODsItemClickedListener itemClickListener;
    OnVODsMoreItemClickListener moreClickListener;
    RecyclerView recyclerView;
    boolean loadMoreEnabled = true;
    boolean loadingMore = false;
    /**
     * A plain list (recent, recently added, most watched) has no page behind it, so no "more" tile.
     */
    boolean isList = false;

    public VODsRVAdapter(Context context, List<VodMedia> items, OnVODsItemClickedListener itemClickListener) {
        this(context, items, itemClickListener, null);
    }

    public VODsRVAdapter(Context context, List<VodMedia> items, OnVODsItemClickedListener itemClickListener, OnVODsMoreItemClickListener moreClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.moreClickListener = moreClickListener;
    }

    /**
     * Off for lists that arrive whole: no loading tile is shown at their end.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        notifyDataSetChanged();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
    }

    public void setIsList(boolean isList) {
        this.isList = isList;
        notifyDataSetChanged();
    }

    boolean showsMore() {
        return moreClickListener != null && !isList && !items.isEmpty();
    }

    boolean showsProgress() {
        return loadMoreEnabled && loadingMore;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return 0;
        }
        return position == items.size() && showsMore() ? 2 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new VODsProgressVH(inflater.inflate(sy.e_lcom.iptv.R.layout.item_vod_progress, parent, false));
        }
        View view = inflater.inflate(viewType == 0 ? sy.e_lcom.iptv.R.layout.item_vod_media : sy.e_lcom.iptv.R.layout.item_vod_media_more, parent, false);
        // In a grid a card fills its column, whose width the screen fits to the card size.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return viewType == 0 ? new VODsItemVH(view) : new VODsItemWithMoreVH(view, (RecyclerView) parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VODsProgressVH) {
            return;
        }
        Helpers.scaleOnFocus(holder.itemView, recyclerView, position);
        if (holder instanceof VODsItemWithMoreVH) {
            VODsItemWithMoreVH moreVH = (VODsItemWithMoreVH) holder;
            moreVH.showMediaFL.setVisibility(View.GONE);
            moreVH.showMoreFL.setVisibility(View.VISIBLE);
            moreVH.itemView.setOnClickListener(v -> moreClickListener.onMoreClicked());
            return;
        }
        VODsItemVH itemVH = (VODsItemVH) holder;
        VodMedia media = items.get(position);
        itemVH.vodMediaTitleTV.setText(media.getDisplayName());
        Glide.with(context).load(media.getPhotoUrl())
                .apply(new RequestOptions().placeholder(sy.e_lcom.iptv.R.drawable.placeholder_media))
                .into(itemVH.vodMediaImg);
        // The backend hands out the stream of a priced item only once it is rented; a series has
        // no stream of its own, so it carries no mark.
        boolean priced = media.getPrice() != null && media.getPrice() > 0 && media.getSeasons() == null;
        itemVH.purchasedMediaIV.setVisibility(priced && media.getMediaUrl() != null ? View.VISIBLE : View.GONE);
        itemVH.needToPurchaseMediaIV.setVisibility(priced && media.getMediaUrl() == null ? View.VISIBLE : View.GONE);
        itemVH.itemView.setOnClickListener(v -> itemClickListener.onVODsItemClicked(media));
    }

    @Override
    public int getItemCount() {
        return items.size() + (showsMore() ? 1 : 0) + (showsProgress() ? 1 : 0);
    }
}
