/*
 * Wires an AuditViewHolder's five TextView fields to views found by id inside a row view, and
 * clears them again on unbind. The constructor first asks PatchProxy whether a redirect is
 * supported; if so, the call goes to accessDispatch and no field is bound. Otherwise target is
 * recorded and each field is looked up as a required view, so a layout missing one of these ids
 * fails while binding rather than leaving a null field. unbind works once per binding: it nulls
 * target, and a second call throws.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailEditPlanAdapter$AuditViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields this binding filled; null after unbind, which is how a repeated unbind
     * is detected.
     */
    public RetailEditPlanAdapter.AuditViewHolder target;

    @UiThread
    public RetailEditPlanAdapter$AuditViewHolder_ViewBinding(RetailEditPlanAdapter.AuditViewHolder auditViewHolder, View view) {
        Object[] objArr = {auditViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9417a62f617ab2a062fa5623e59d542d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9417a62f617ab2a062fa5623e59d542d");
            return;
        }
        this.target = auditViewHolder;
        // The quoted string only names the field in the error raised when the view is absent from
        // the row.
        auditViewHolder.mEditLogisticsScopeName = Utils.findRequiredViewAsType(view, R.id.edit_logistics_scope_name, "field 'mEditLogisticsScopeName'", TextView.class);
        auditViewHolder.mStartLogisticsPrice = Utils.findRequiredViewAsType(view, R.id.start_logistics_price, "field 'mStartLogisticsPrice'", TextView.class);
        auditViewHolder.mLogisticsFeeValue = Utils.findRequiredViewAsType(view, R.id.logistics_fee_value, "field 'mLogisticsFeeValue'", TextView.class);
        auditViewHolder.mTxtLogisticsStatusLabel = Utils.findRequiredViewAsType(view, R.id.txt_logistics_status_label, "field 'mTxtLogisticsStatusLabel'", TextView.class);
        auditViewHolder.mTxtLogisticsAuditTip = Utils.findRequiredViewAsType(view, R.id.txt_logistics_audit_tip, "field 'mTxtLogisticsAuditTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailEditPlanAdapter.AuditViewHolder auditViewHolder = this.target;
        if (auditViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        auditViewHolder.mEditLogisticsScopeName = null;
        auditViewHolder.mStartLogisticsPrice = null;
        auditViewHolder.mLogisticsFeeValue = null;
        auditViewHolder.mTxtLogisticsStatusLabel = null;
        auditViewHolder.mTxtLogisticsAuditTip = null;
    }
}
