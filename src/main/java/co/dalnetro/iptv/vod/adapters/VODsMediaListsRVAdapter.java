package co.dalnetro.iptv.vod.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.models.vod.VodFeaturedMedia;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.vod.events.VODsGenerEvent;
import co.dalnetro.iptv.vod.events.VodFragmentEvent;
import co.dalnetro.iptv.vod.viewHolders.VODsGenersVH;
import co.dalnetro.iptv.vod.viewHolders.VODsGridHeaderVH;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.OnVODsMoreItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The VOD grid page as one list: the header (featured slider, search and type tabs, view type 0)
 * and then one row per list of the chosen type (1). Item and "more" clicks are posted as the
 * same EventBus events the main page's rows post.
 */
public class VODsMediaListsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<VodMainListObjectModel> rows;
    List<VodFeaturedMedia> featuredMedia;
    Constants.VodType vodType;
    RecyclerView recyclerView;
    TabLayout.OnTabSelectedListener tabSelectedListener;
    int tabWidth;
    OnVODsItemClickedListener itemClickListener = media -> EventBus.getDefault().post(new VodFragmentEvent(media));

    public VODsMediaListsRVAdapter(Context context, List<VodMainListObjectModel> rows, RecyclerView recyclerView,
                                   TabLayout.OnTabSelectedListener tabSelectedListener, int tabWidth) {
        this.context = context;
        // The list is kept as passed; the activity refills it in place.
        this.rows = rows;
        this.recyclerView = recyclerView;
        this.tabSelectedListener = tabSelectedListener;
        this.tabWidth = tabWidth;
    }

    public void setFeaturedMedia(List<VodFeaturedMedia> featuredMedia) {
        this.featuredMedia = featuredMedia;
        notifyItemChanged(0);
    }

    /**
     * Call after the rows were refilled with the lists of this type.
     */
    public void setVodType(Constants.VodType vodType, int oldRowCount) {
        this.vodType = vodType;
        notifyItemRangeRemoved(1, oldRowCount);
        notifyItemRangeInserted(1, rows.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new VODsGridHeaderVH(inflater.inflate(sy.e_lcom.iptv.R.layout.item_vod_grid_header, parent, false), tabWidth, recyclerView, tabSelectedListener);
        }
        return new VODsGenersVH(inflater.inflate(sy.e_lcom.iptv.R.layout.item_vod_geners, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VODsGridHeaderVH) {
            ((VODsGridHeaderVH) holder).setFeaturedMedia(featuredMedia);
            return;
        }
        VODsGenersVH genersVH = (VODsGenersVH) holder;
        VodMainListObjectModel model = rows.get(position - 1);
        boolean arabic = AppManager.getInstance().getPreferences().getLanguage().equals("ar");
        genersVH.vodGenerListTitleTV.setText(arabic ? model.getDisplayNameAr() : model.getDisplayNameEn());
        Constants.VodType rowType = vodType;
        OnVODsMoreItemClickListener moreClickListener = new OnVODsMoreItemClickListener() {
            @Override
            public void onMoreClicked() {
                EventBus.getDefault().post(new VODsGenerEvent(model, rowType));
            }

            @Override
            public void onMoreClicked(VodMainListObjectModel model, Constants.VodType vodType) {
            }
        };
        // The plain lists (no "more") are passed as lists, as on the main page.
        genersVH.showItems(model.getMediaList(), moreClickListener, !model.isShowMore());
    }

    /**
     * A row leaving the screen drops its scroll listener before it is bound again.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof VODsGenersVH) {
            ((VODsGenersVH) holder).clear();
        }
    }

    @Override
    public int getItemCount() {
        return 1 + rows.size();
    }
}
