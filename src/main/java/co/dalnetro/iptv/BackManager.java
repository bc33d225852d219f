/*
 * Holds one shared pair of views, an anchor and a container, and acts on them: it hides or toggles
 * the anchor, and its animation listener picks which of two loading views in the container to show
 * from where the anchor sits on screen. setAnchorView and setContainerView must be called first;
 * until a view is set, the listener and the anchor methods return early. release drops the shared
 * instance, so the next getInstance builds a new one with both views unset.
 */
package co.dalnetro.iptv;

import android.view.View;
import android.view.animation.Animation;

import co.dalnetro.iptv.app.AppManager;

public class BackManager {

    private static BackManager instance;


    /**
     * Creates the instance lazily on the first call; later calls return that same object until
     * release clears it.
     */
    public static BackManager getInstance() {

        if (instance == null) {
            instance = new BackManager();
        }
        return instance;
    }

    private BackManager() {

    }


    View anchorView, containerView;

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;


    }

    /**
     * Runs the same check when an animation starts and when it ends, so the choice is made from
     * the anchor's position both before and after it moves. In right-to-left layout it flips when
     * the anchor's right edge passes the container width minus 80: a 1920-wide container with an
     * anchor at x 1800 and 100 wide gives 1900 > 1840, so loading_1 shows. In left-to-right layout
     * it flips only when the anchor starts left of the screen edge, e.g. x of -10.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

            if (containerView == null || anchorView == null)
                return;


            //Check if loading view need to be flipped

            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int xPos = location[0];

            final boolean flipX = (AppManager.getInstance().isRtl()) ? (xPos + anchorView.getWidth() > containerView.getWidth() - 80) : (xPos < 0);

            if (flipX) {

                containerView.findViewById(R.id.loading_1).setVisibility(View.VISIBLE);
                containerView.findViewById(R.id.loading_2).setVisibility(View.GONE);
            } else {

                containerView.findViewById(R.id.loading_1).setVisibility(View.GONE);
                containerView.findViewById(R.id.loading_2).setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (containerView == null || anchorView == null)
                return;


            //Check if loading view need to be flipped

            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int xPos = location[0];

            final boolean flipX = (AppManager.getInstance().isRtl()) ? (xPos + anchorView.getWidth() > containerView.getWidth() - 80) : (xPos < 0);

            if (flipX) {

                containerView.findViewById(R.id.loading_1).setVisibility(View.VISIBLE);
                containerView.findViewById(R.id.loading_2).setVisibility(View.GONE);
            } else {

                containerView.findViewById(R.id.loading_1).setVisibility(View.GONE);
                containerView.findViewById(R.id.loading_2).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public void setContainerView(View containerView) {
        this.containerView = containerView;
    }

    public static void release() {

        if (instance == null) {
            return;
        }

        instance = null;
    }

    /**
     * Returns true only when this call turned a VISIBLE anchor GONE; an unset, INVISIBLE or
     * already GONE anchor gives false and is left as it is.
     */
    public boolean hideAnchor() {

        if (anchorView == null) {
            return false;
        }

        if (anchorView.getVisibility() == View.VISIBLE) {
            anchorView.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
     */
    public void toggleAnchorVisibility() {

        if (anchorView == null) {
            return;
        }

        if (anchorView.getVisibility() == View.VISIBLE) {
            anchorView.setVisibility(View.GONE);
        } else {
            anchorView.setVisibility(View.VISIBLE);

        }

    }

}
