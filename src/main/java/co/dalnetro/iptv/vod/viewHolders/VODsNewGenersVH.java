/*
 * Drives one horizontal row of VOD posters under a localized title, with two arrow images used as
 * scroll indicators. The constructor sets a centered horizontal layout manager and a focus
 * hand-off, then hides the row. bindData copies the model's media into this row's own list, shows
 * the row and attaches a new VODsRVAdapter over that list. clearData empties the same list and
 * hides the row again. Clicks leave this class only as EventBus posts.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.dalnetro.iptv.app.AppManager;
import co.dalnetro.iptv.customViews.CenterLayoutManager;
import co.dalnetro.iptv.models.vod.VodMedia;
import co.dalnetro.iptv.utils.Constants;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.adapters.VODsRVAdapter;
import co.dalnetro.iptv.vod.events.VODsGenerEvent;
import co.dalnetro.iptv.vod.events.VodFragmentEvent;
import co.dalnetro.iptv.vod.viewModels.VodMainListObjectModel;
import co.dalnetro.iptv.vod.views.OnVODsItemClickedListener;
import co.dalnetro.iptv.vod.views.OnVODsMoreItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VODsNewGenersVH {
    /**
     * Shared by every adapter this row creates; each clicked item is posted as a VodFragmentEvent.
     */
    OnVODsItemClickedListener itemClickListener = new OnVODsItemClickedListener() {
        @Override
        public void onVODsItemClicked(VodMedia value) {
            postMediaClicked(value);
        }
    };
    public ViewGroup container;
    public TextView titleTV;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public RecyclerView recyclerView;
    List<VodMedia> mediaList;
    VODsRVAdapter adapter;
    CenterLayoutManager layoutManager;

    public VODsNewGenersVH(ViewGroup container, TextView titleTV, RecyclerView recyclerView, ImageView leftArrow, ImageView rightArrow) {

        this.titleTV = titleTV;
        this.recyclerView = recyclerView;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.container = container;
        this.layoutManager = new CenterLayoutManager(this.container.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager.setSmoothScrollbarEnabled(true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.mediaList = new ArrayList<>();


        // Starts hidden, so the row takes no space until bindData finds at least one item.
        this.container.setVisibility(View.GONE);
        // When focus lands on the RecyclerView itself and no poster holds it, focus moves to
        // position 0; a missing adapter or zero items leaves it on the list.
        this.recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (recyclerView.getAdapter() != null) {
                        if (recyclerView.getAdapter().getItemCount() > 0) {
                            if (findFocusedPosition() < 0) {
                                requestFocusAt(0);
                            }
                        }

                    }

                }
            }
        });


    }

    private static void postMediaClicked(VodMedia value) {
        EventBus.getDefault().post(new VodFragmentEvent(value));
    }

    /**
     * The model's list is copied rather than kept, so later changes to it do not reach the
     * adapter. A null or empty list hides the row and returns before the title, adapter or
     * indicators are touched.
     */
    public void bindData(VodMainListObjectModel model, Constants.VodType vodType, boolean isList) {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        mediaList.clear();
        if (model.getMediaList() != null) {
            mediaList.addAll(model.getMediaList());
        }
        if (mediaList == null || mediaList.size() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        Log.d("data", "bindData: " + model.getDisplayNameEn());
        // Uses the Arabic title only when the stored language equals "ar" exactly; any other value
        // shows English.
        if (AppManager.getInstance().getPreferences().getLanguage().equals("ar")) {
            titleTV.setText(model.getDisplayNameAr());
        } else {
            titleTV.setText(model.getDisplayNameEn());

        }
        // Only the no-argument callback acts, posting VODsGenerEvent with this bind's model and
        // vodType; the two-argument overload does nothing.
        OnVODsMoreItemClickListener moreClickListener = new OnVODsMoreItemClickListener() {
            @Override
            public void onMoreClicked(VodMainListObjectModel inputModel, Constants.VodType vodType) {

            }

            @Override
            public void onMoreClicked() {
                EventBus.getDefault().post(new VODsGenerEvent(model, vodType));

            }
        };
        adapter = new VODsRVAdapter(container.getContext(), mediaList, itemClickListener, moreClickListener);
        adapter.setIsList(isList);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        Helpers.setupScrollIndicators(this.container, recyclerView, layoutManager, leftArrow, rightArrow, mediaList, isList);
    }

    /**
     * Clears the list the current adapter holds and refreshes the adapter before hiding the row;
     * the list object is kept for the next bindData.
     */
    public void clearData() {
        if (mediaList == null) {
            mediaList = new ArrayList<>();

        }
        mediaList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        container.setVisibility(View.GONE);
    }

    /**
     * Returns the first adapter position whose item view is focused or contains focus, or -1.
     * Positions with no laid-out holder give null, and non-VODsItemVH holders fail the cast; both
     * throw into the empty catch and are skipped, so only on-screen posters can match.
     */
    public int findFocusedPosition() {
        for (int i = 0; i < recyclerView.getLayoutManager().getItemCount(); i++) {
            try {
                if (((VODsItemVH) recyclerView.findViewHolderForAdapterPosition(i)).itemView.isFocused() || ((VODsItemVH) recyclerView.findViewHolderForAdapterPosition(i)).itemView.hasFocus())
                    return i;
            } catch (Exception e) {
            }
        }
        return -1;
    }

    /**
     * Focus moves only if a holder is laid out at that position; otherwise the null holder throws,
     * the trace is printed and focus stays put.
     */
    public void requestFocusAt(final int position) {

        try {
            recyclerView.findViewHolderForAdapterPosition(position).itemView.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
