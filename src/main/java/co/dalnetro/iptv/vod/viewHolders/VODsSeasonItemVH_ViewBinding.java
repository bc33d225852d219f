/*
 * Looks up vodSeasonTitleTV by id in source and assigns it to the holder, failing when the view is
 * absent or not a CheckedTextView. unbind clears the field and drops the target, and calling it
 * twice throws IllegalStateException.
 */
package co.dalnetro.iptv.vod.viewHolders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalnetro.iptv.R;

public class VODsSeasonItemVH_ViewBinding implements Unbinder {
    private VODsSeasonItemVH target;

    @UiThread
    public VODsSeasonItemVH_ViewBinding(VODsSeasonItemVH target, View source) {
        this.target = target;

        target.vodSeasonTitleTV = Utils.findRequiredViewAsType(source, R.id.vodSeasonTitleTV, "field 'vodSeasonTitleTV'", CheckedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VODsSeasonItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vodSeasonTitleTV = null;
    }
}
