// Stand-in for the Glide image slider library: a ViewPager of slides with a page indicator, an animation
// for each slide that comes into view, and automatic cycling to the next slide.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.glide.slider.library.Animations.BaseAnimationInterface;
import com.glide.slider.library.Indicators.PagerIndicator;
import com.glide.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Touching the slides does not pause cycling in this stub, unlike the library's slider, which
 * pauses auto cycling when the user touches it.
 */
public class SliderLayout extends RelativeLayout {
    public enum Transformer { Default }

    public enum PresetIndicators { Center_Bottom }

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::moveNextPosition;
    private PagerIndicator indicator;
    private PagerIndicator presetIndicator;
    private BaseAnimationInterface animation;
    private long duration = 4000;
    private boolean autoCycle;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sliders.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = sliders.get(position).getView();
                view.setTag(sliders.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (animation == null)
                    return;
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View page = viewPager.getChildAt(i);
                    if (page.getTag() == sliders.get(position))
                        animation.onNextItemAppear(page);
                    else
                        animation.onCurrentItemDisappear(page);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void removeAllSliders() {
        sliders.clear();
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public BaseSliderView getCurrentSlider() {
        return sliders.get(viewPager.getCurrentItem());
    }

    public ViewPager getPagerView() {
        return viewPager;
    }

    /**
     * Default is the plain ViewPager slide, without a page transformer.
     */
    public void setPresetTransformer(Transformer transformer) {
        // The argument is ignored and any page transformer is cleared, unlike the library, which
        // sets the transformer the value names.
        viewPager.setPageTransformer(false, null);
    }

    /**
     * Shows the slider's own indicator at the given place.
     */
    public void setPresetIndicator(PresetIndicators presetIndicators) {
        if (presetIndicator == null) {
            presetIndicator = new PagerIndicator(getContext(), null);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView(presetIndicator, params);
        }
        setCustomIndicator(presetIndicator);
    }

    /**
     * Binds the indicator to the pages; an indicator bound before is hidden.
     */
    public void setCustomIndicator(PagerIndicator indicator) {
        if (this.indicator != null && this.indicator != indicator)
            this.indicator.setVisibility(GONE);
        this.indicator = indicator;
        indicator.setVisibility(VISIBLE);
        indicator.setViewPager(viewPager);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.animation = animation;
    }

    /**
     * Sets the time each slide is shown and starts cycling.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        startAutoCycle();
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
    }

    private void moveNextPosition() {
        if (sliders.size() > 1)
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliders.size(), true);
        handler.postDelayed(cycle, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle)
            startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(cycle);
    }
}
