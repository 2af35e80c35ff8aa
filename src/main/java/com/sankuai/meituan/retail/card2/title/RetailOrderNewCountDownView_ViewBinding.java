/*
 * Connects the three fields of RetailOrderNewCountDownView to their views by id and clears them
 * again on unbind. Construction looks up each view as a required view of its expected type, and
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.card2.title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.RetailCustomCountDownView;

public class RetailOrderNewCountDownView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6299447964180505741L);
    }

    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    public RetailOrderNewCountDownView target;

    @UiThread
    private RetailOrderNewCountDownView_ViewBinding(RetailOrderNewCountDownView target) {
        // Uses the target itself as the root to search. The PatchProxy check after this call
        // forwards without returning, and nothing follows it.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "5c9b294428cba2e609078b5fe73783c9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "5c9b294428cba2e609078b5fe73783c9");
        }
    }

    @UiThread
    public RetailOrderNewCountDownView_ViewBinding(RetailOrderNewCountDownView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "0929918b125000a415febf49c55d3b12", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "0929918b125000a415febf49c55d3b12");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type; the lookups run in this order, so the first
        // failure stops the rest.
        target.txtCountdownDesc = Utils.findRequiredViewAsType(source, R.id.txt_countdown_desc, "field 'txtCountdownDesc'", TextView.class);
        target.cdvCountdown = Utils.findRequiredViewAsType(source, R.id.cdv_countdown, "field 'cdvCountdown'", RetailCustomCountDownView.class);
        target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdown_view, "field 'llCountdownView'", LinearLayout.class);
    }

    /**
     * Subclasses overriding unbind must call this version so the target's fields are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        RetailOrderNewCountDownView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the view references the target held.
        target.txtCountdownDesc = null;
        target.cdvCountdown = null;
        target.llCountdownView = null;
    }
}
