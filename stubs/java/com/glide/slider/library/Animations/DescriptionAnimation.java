// Stand-in for the Glide image slider library: hides the description of a leaving slide and slides the
// description of the new slide up into view.
package com.glide.slider.library.Animations;

import android.view.View;

import com.glide.slider.library.SliderTypes.BaseSliderView;

public class DescriptionAnimation implements BaseAnimationInterface {
    @Override
    public void onCurrentItemDisappear(View view) {
        View description = view.findViewWithTag(BaseSliderView.DESCRIPTION_TAG);
        if (description != null)
            description.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onNextItemAppear(View view) {
        View description = view.findViewWithTag(BaseSliderView.DESCRIPTION_TAG);
        if (description == null)
            return;
        description.setVisibility(View.VISIBLE);
        description.setTranslationY(description.getHeight());
        description.animate().translationY(0).setDuration(400).start();
    }
}
