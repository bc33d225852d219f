/*
 * Turns each VodMainGridObjectModel into a title, media or "more" cell. getItemViewType reads the
 * item's flags, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * cell and sets a click handler that posts to the default EventBus. The adapter and the activity
 * share the item list, so the activity refills it and then notifies. A "more" click reads vodType
 * when the click happens, so setVodType must have been called by then or the event carries a null
 * type.
 */
package co.dalnetro.iptv.vod.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.events.VODsGenerEvent;
import co.dalnetro.iptv.vod.events.VodFragmentEvent;
import co.dalnetro.iptv.vod.viewHolders.VODsItemVH;
import co.dalnetro.iptv.vod.viewHolders.VODsItemWithMoreVH;
import co.dalnetro.iptv.vod.viewHolders.VODsListTitleItemVH;
import co.dalnetro.iptv.vod.viewModels.VodMainGridObjectModel;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The genre page's grid: a year title (view type 0, a whole row), media cells (1) that post a
 * VodFragmentEvent, and a "more" cell (2) that posts a VODsGenerEvent whose item id is the year.
 */
public class VODsGridGenersRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<VodMainGridObjectModel> items;
    RecyclerView recyclerView;
    Constants.VodType vodType;

    public VODsGridGenersRVAdapter(Context context, List<VodMainGridObjectModel> items, RecyclerView recyclerView) {
        this.context = context;
        // The list is kept as passed, so the activity refills it in place.
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void setVodType(Constants.VodType vodType) {
        this.vodType = vodType;
    }

    /**
     * The show-more flag is tested first, so an item that is flagged as "more" and also holds
     * media still becomes a "more" cell (2); an item with no media and no flag becomes a title
     * (0).
     */
    @Override
    public int getItemViewType(int position) {
        VodMainGridObjectModel item = items.get(position);
        if (item.isShowMore()) {
            return 2;
        }
        return item.getMediaItem() != null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            // Titles skip the width override and the focus scaling below, so they keep their
            // layout's own width.
            return new VODsListTitleItemVH(inflater.inflate(sy.e_lcom.iptv.R.layout.item_vod_list_title, parent, false));
        }
        View view = inflater.inflate(viewType == 1 ? sy.e_lcom.iptv.R.layout.item_vod_media : sy.e_lcom.iptv.R.layout.item_vod_media_more, parent, false);
        // A cell fills its column, whose width the activity fits to the screen.
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Only the "more" holder receives the RecyclerView.
        return viewType == 1 ? new VODsItemVH(view) : new VODsItemWithMoreVH(view, recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VodMainGridObjectModel item = items.get(position);
        if (holder instanceof VODsListTitleItemVH) {
            // Only the exact language code "ar" selects the Arabic name; any other value falls
            // back to the English name.
            boolean arabic = AppManager.getInstance().getPreferences().getLanguage().equals("ar");
            ((VODsListTitleItemVH) holder).vodGenerListTitleTV.setText(arabic ? item.getDisplayNameAr() : item.getDisplayNameEn());
            return;
        }
        // Both media and "more" cells scale on focus, and the position is passed with the view.
        Helpers.scaleOnFocus(holder.itemView, recyclerView, position);
        if (holder instanceof VODsItemWithMoreVH) {
            VODsItemWithMoreVH moreVH = (VODsItemWithMoreVH) holder;
            // The "more" layout is reused: its media frame is hidden and its "more" frame is
            // shown.
            moreVH.showMediaFL.setVisibility(View.GONE);
            moreVH.showMoreFL.setVisibility(View.VISIBLE);
            // The year item is rewrapped as a list model with its id and both names and a null
            // media list; vodType is read at click time, not at bind time.
            moreVH.itemView.setOnClickListener(v -> EventBus.getDefault().post(new VODsGenerEvent(
                    new VodMainListObjectModel(item.getId(), item.getDisplayNameEn(), item.getDisplayNameAr(), true, null), vodType)));
            return;
        }
        VODsItemVH mediaVH = (VODsItemVH) holder;
        // A type-1 cell exists only when getMediaItem() was non-null, so these calls cannot meet a
        // null media item.
        mediaVH.vodMediaTitleTV.setText(item.getMediaItem().getDisplayName());
        Glide.with(context).load(item.getMediaItem().getPhotoUrl()).into(mediaVH.vodMediaImg);
        mediaVH.itemView.setOnClickListener(v -> EventBus.getDefault().post(new VodFragmentEvent(item.getMediaItem())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound until the activity supplies items.
        return items == null ? 0 : items.size();
    }
}
