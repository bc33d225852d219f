/*
 * Builds the header of the VOD grid: a featured-media slider, a search button and a bar of seven
 * category tabs. The constructor binds the views, creates the tabs with custom views, registers
 * the caller's tab listener and, after a 200 ms delay, selects the first tab. setFeaturedMedia
 * fills the slider with one slide per item and stores each item's serialized source under "extra".
 * Clicking a slide opens VODsMediaItemActivity with that string as "vod_media_item", and focus on
 * any tab smooth-scrolls the caller's content list back to position 0.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalnetro.iptv.R;
import co.dalnetro.iptv.models.vod.VodFeaturedMedia;
import co.dalnetro.iptv.utils.Helpers;
import co.dalnetro.iptv.vod.ui.activities.VODsMediaItemActivity;
import co.dalnetro.iptv.vod.ui.activities.VODsSearchActivity;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.Animations.DescriptionAnimation;
import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.SliderTypes.BaseSliderView;
import com.glide.slider.library.SliderTypes.DefaultSliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VODsGridHeaderVH extends RecyclerView.ViewHolder {

    public static String TAG = "VODsGridHeaderVH";
    @BindView(R.id.vodSlider)
    public SliderLayout vodSlider;
    @BindView(R.id.custom_indicator)
    public PagerIndicator customIndicator;
    @BindView(R.id.vodSearchIV)
    public ImageView vodSearchIV;
    @BindView(R.id.vodTabLayout)
    public TabLayout vodTabLayout;
    List<VodFeaturedMedia> featuredMedia;
    /**
     * Bound once at construction, so every slide shares this one listener.
     */
    BaseSliderView.OnSliderClickListener sliderClickListener = this::onSliderClicked;
    /**
     * The grid's main list, owned by the caller; tab focus scrolls it to the top.
     */
    RecyclerView contentRecyclerView;
    /**
     * Total width shared out by setupTabs: each tab gets a quarter of it.
     */
    int tabWidth;
    TabLayout.OnTabSelectedListener tabSelectedListener;

    public VODsGridHeaderVH(View itemView, int tabWidth, RecyclerView contentRecyclerView, TabLayout.OnTabSelectedListener tabSelectedListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.tabWidth = tabWidth;
        this.contentRecyclerView = contentRecyclerView;
        this.tabSelectedListener = tabSelectedListener;
        setupTabs();




        vodTabLayout.addOnTabSelectedListener(tabSelectedListener);

        Helpers.setupFocusableView(vodSearchIV);

        vodTabLayout.addOnTabSelectedListener(tabSelectedListener);

        // Posted to the view's queue, so it runs after the constructor returns and after
        // tabSelectedListener is registered above.
        vodTabLayout.postDelayed(this::selectFirstTab, 200);


    }

    private void onSliderClicked(BaseSliderView slider) {
        Intent intent = new Intent(itemView.getContext(), VODsMediaItemActivity.class);
        // Reads the string that initSlider stored under "extra" for this slide and passes it on
        // unchanged.
        intent.putExtra("vod_media_item", (String) slider.getBundle().get("extra"));
        itemView.getContext().startActivity(intent);
    }

    private void selectFirstTab() {
        // setupTabs always adds seven tabs, so tab 0 exists once the constructor has run.
        Objects.requireNonNull(vodTabLayout.getTabAt(0)).select();
    }

    public void setFeaturedMedia(List<VodFeaturedMedia> featuredMedia) {
        // A null list leaves the slider's current slides in place; see initSlider.
        initSlider(featuredMedia);
    }


    @OnClick(R.id.vodSearchIV)
    public void onViewClicked() {
        Intent intent = new Intent(itemView.getContext(), VODsSearchActivity.class);
        itemView.getContext().startActivity(intent);
    }

    private void setupTabs() {
        // Integer division, e.g. a tabWidth of 1200 gives 300 per tab, so the seven tabs together
        // span 2100.
        int width = tabWidth / 4;
        // The count of seven matches getTabTitle's cases 0 to 6; any other index would fall back
        // to the movies title.
        for (int i = 0; i < 7; i++) {
            TabLayout.Tab tab = vodTabLayout.newTab();
            // Added unselected, so the delayed first-tab selection reaches the listener.
            vodTabLayout.addTab(tab, false);
            setupTab(i, width);
        }
    }

    /**
     * Must run after addTab for index i, because it reads getTabAt(i).
     */
    void setupTab(int i, int width) {
        View tabView = LayoutInflater.from(itemView.getContext()).inflate(sy.e_lcom.iptv.R.layout.tabitem_general, null);
        // the second listener replaces the first one
        tabView.setOnFocusChangeListener(this::scrollToTop);
        tabView.setOnFocusChangeListener(this::scrollToTopOnFocus);

        TextView tabTextTV = tabView.findViewById(R.id.tabTextTV);
        tabTextTV.setText(getTabTitle(i));
        vodTabLayout.getTabAt(i).setCustomView(tabView);

        // The width goes through the custom view's layout params so that every tab gets the same
        // fixed width.
        ViewGroup.LayoutParams itemLayoutParams = vodTabLayout.getTabAt(i).getCustomView().getLayoutParams();
        itemLayoutParams.width = width;
        vodTabLayout.getTabAt(i).getCustomView().setLayoutParams(itemLayoutParams);
    }


    private void scrollToTop(View v, boolean hasFocus) {
        contentRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Only gaining focus scrolls the list; losing focus does nothing.
     */
    private void scrollToTopOnFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            contentRecyclerView.smoothScrollToPosition(0);
        }
    }


    /**
     * Maps a tab index to its title string resource, in the order the tabs are added.
     */
    private CharSequence getTabTitle(int i) {
        CharSequence title;
        switch (i) {
            case 0:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_movies);
                break;
            case 1:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_series);
                break;
            case 2:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_programmes);
                break;
            case 3:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_arabic_movies);
                break;
            case 4:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_arabic_series);
                break;
            case 5:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_plays);
                break;
            case 6:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_short_movies);
                break;
            default:
                title = itemView.getContext().getString(sy.e_lcom.iptv.R.string.vod_tabtitle_movies);
                break;
        }
        return title;
    }

    /**
     * A null input returns before the slider is touched. Otherwise the holder's list is refilled
     * with a copy, and each item becomes a DefaultSliderView. Each slide uses the poster chosen
     * for the screen ratio and carries the item's serialized source under "extra".
     */
    private void initSlider(List<VodFeaturedMedia> featuredMedia) {
        Log.d(TAG, "initSlider: " + featuredMedia);
        if (featuredMedia == null) {
            return;
        }
        if (this.featuredMedia == null) {
            this.featuredMedia = new ArrayList<>();
        }
        this.featuredMedia.clear();
        this.featuredMedia.addAll(featuredMedia);
        vodSlider.removeAllSliders();
        RequestOptions defaultOptions = new RequestOptions()
                .centerCrop();

        for (int i = 0; i < featuredMedia.size(); i++) {
            DefaultSliderView sliderView = new DefaultSliderView(itemView.getContext());
            sliderView.image(featuredMedia.get(i).getPosterForRatio(Helpers.getScreenRatio(itemView)))
                    .setRequestOption(defaultOptions)
                    .setBackgroundColor(Color.WHITE)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(sliderClickListener);
            //add your extra information
            sliderView.bundle(new Bundle());
            // This string is what both click paths send to VODsMediaItemActivity.
            sliderView.getBundle().putString("extra", featuredMedia.get(i).getSource().toJson());
            vodSlider.addSlider(sliderView);
        }
        vodSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        // Reads "extra" from whichever slide is current at click time, not from the slide that was
        // current when the listener was set.
        vodSlider.getPagerView().setOnClickListener(t -> {
            Intent intent = new Intent(itemView.getContext(), VODsMediaItemActivity.class);
            intent.putExtra("vod_media_item", (String) vodSlider.getCurrentSlider().getBundle().get("extra"));
            itemView.getContext().startActivity(intent);
        });

        vodSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);


        vodSlider.setCustomAnimation(new DescriptionAnimation());
        vodSlider.setDuration(4000);


        customIndicator.setClickable(true);
        vodSlider.setCustomIndicator(customIndicator);
    }

}
