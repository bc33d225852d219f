// Stand-in for the Glide image slider library: animates a slide's own views as it leaves or enters the screen.
package com.glide.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {
    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
