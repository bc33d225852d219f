/*
 * Sets VODsProgressVH's progressBarItem to the view with that id inside source, and fails if that
 * view is missing or is not a ProgressBar. unbind nulls the field and the stored target. A second
 * call to unbind throws IllegalStateException.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsProgressVH_ViewBinding implements Unbinder {
    private VODsProgressVH target;

    @UiThread
    public VODsProgressVH_ViewBinding(VODsProgressVH target, View source) {
        this.target = target;

        target.progressBarItem = Utils.findRequiredViewAsType(source, R.id.progressBarItem, "field 'progressBarItem'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VODsProgressVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBarItem = null;
    }
}
