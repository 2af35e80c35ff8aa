/*
 * Butter Knife view binding for CancelLogisticsReasonsActivity. Construction finds the reason
 * ListView and the other-reason EditText in a source view and writes them into the activity's
 * fields. unbind clears those fields and its own target reference.
 */
package com.sankuai.wme.order.today.logistic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CancelLogisticsReasonsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CancelLogisticsReasonsActivity target;

    static {
        Paladin.record(6886226352242973855L);
    }

    @UiThread
    private CancelLogisticsReasonsActivity_ViewBinding(CancelLogisticsReasonsActivity target) {
        // Binds against the window's decor view, so the layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "057dc43213f9e62bd103fa2f3e6d83b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "057dc43213f9e62bd103fa2f3e6d83b6");
            return;
        }
    }

    @UiThread
    public CancelLogisticsReasonsActivity_ViewBinding(CancelLogisticsReasonsActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6a4a2ec7af3717cdb1d6b09f92812ff5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6a4a2ec7af3717cdb1d6b09f92812ff5");
            return;
        }
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or has another view type.
        target.mCancelReasonListView = Utils.findRequiredViewAsType(source, R.id.list_cancel_logistic_reasons, "field 'mCancelReasonListView'", ListView.class);
        target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CancelLogisticsReasonsActivity target = this.target;
        // A second unbind throws, because the first one has already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelReasonListView = null;
        target.mEtOtherReason = null;
    }
}
