/*
 * Connects a DiningOutViewHolder to the views inside one list row: the constructor finds each
 * required view under source by id and stores it in the holder's public fields, and unbind sets
 * those same fields back to null. The binding keeps the holder in target between the two calls, so
 * unbind works once per binding and a second call throws. Both methods first let PatchProxy hand
 * the call to a redirect installed in changeQuickRedirect, in which case none of the field work
 * runs.
 */
package com.sankuai.wme.order.today.increase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.customview.LoadingComponent;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.order.R;

public class WaitingDiningOutDialogFragment$DiningOutViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private WaitingDiningOutDialogFragment.DiningOutViewHolder target;

    @UiThread
    public WaitingDiningOutDialogFragment$DiningOutViewHolder_ViewBinding(WaitingDiningOutDialogFragment.DiningOutViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "4c27fd12ab283d1751a1d45efa20a16c", 6917529027641081856L, new Class[]{WaitingDiningOutDialogFragment.DiningOutViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "4c27fd12ab283d1751a1d45efa20a16c", new Class[]{WaitingDiningOutDialogFragment.DiningOutViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Utils.findRequiredViewAsType throws if the id is absent under source or the view is not
        // of the given class, and the quoted field text names the field in that error; every
        // lookup must succeed before the holder is usable.
        target.loadingButton = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_item_button, "field 'loadingButton'", LoadingComponent.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_num, "field 'num'", TextView.class);
        target.countUpView = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_time_up, "field 'countUpView'", CustomCountUpView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_time_down, "field 'countDownView'", CustomCountDownView.class);
        target.logistStatus = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_scan_code_subtitle, "field 'logistStatus'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.id_fragment_dialog_waiting_dining_out_scan_code_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3fac8baccabb8d09523e8f11264d898", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3fac8baccabb8d09523e8f11264d898", new Class[0], Void.TYPE);
            return;
        }
        WaitingDiningOutDialogFragment.DiningOutViewHolder target = this.target;
        // A second unbind reaches this branch because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the holder's fields drops its references to the row's views.
            target.loadingButton = null;
            target.num = null;
            target.countUpView = null;
            target.countDownView = null;
            target.logistStatus = null;
            target.title = null;
        }
    }
}
