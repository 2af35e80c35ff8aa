/*
 * Copies the cancel-reason ListView and the other-reason EditText from a view tree into a
 * RetailCancelLogisticsReasonsActivity, and unbind clears them again. The two-argument constructor
 * does the lookups. The one-argument constructor passes it the window's decor view. Both
 * constructors first offer the call to PatchProxy.
 */
package com.sankuai.meituan.retail.card.logistics;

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

/**
 * 取消物流原因
 */
public class RetailCancelLogisticsReasonsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailCancelLogisticsReasonsActivity activity;

    static {
        Paladin.record(6138112615912236299L);
    }

    @UiThread
    private RetailCancelLogisticsReasonsActivity_ViewBinding(RetailCancelLogisticsReasonsActivity activity) {
        // The delegation runs the full binding before the patch check below, so a patch here runs
        // in addition to the lookups and cannot skip them.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ebced66b11121e3af27bddf563b33a4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ebced66b11121e3af27bddf563b33a4");
        }
    }

    @UiThread
    public RetailCancelLogisticsReasonsActivity_ViewBinding(RetailCancelLogisticsReasonsActivity activity, View source) {
        Object[] objArr = {activity, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "893384e3cbc0efc6d99d7b37c02c2173", 6917529027641081856L)) {
            // When a patch takes the call, the early return leaves this.activity and both view
            // fields unset, so a later unbind throws.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "893384e3cbc0efc6d99d7b37c02c2173");
            return;
        }
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // puts the quoted field name in the error message.
        activity.mCancelReasonListView = Utils.findRequiredViewAsType(source, R.id.list_cancel_logistic_reasons, "field 'mCancelReasonListView'", ListView.class);
        activity.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailCancelLogisticsReasonsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.activity first makes a second unbind hit the check above and fail instead
        // of quietly doing nothing.
        this.activity = null;
        activity.mCancelReasonListView = null;
        activity.mEtOtherReason = null;
    }
}
