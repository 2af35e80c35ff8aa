/*
 * Wires the five TextViews of an audit row into an AuditViewHolder, then detaches them again.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's class
 * name and builds it with the holder and the inflated row. The constructor fills each field, and
 * unbind clears those same fields and the stored target, so unbind can succeed only once for each
 * binding.
 */
package com.sankuai.wme.me.logistics.presenter.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditPlanAdapter$AuditViewHolder_ViewBinding<T extends EditPlanAdapter.AuditViewHolder>
        implements Unbinder {

    /**
     * Static hook read by PatchProxy at the top of each method; when it reports a replacement, the
     * call is forwarded there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public EditPlanAdapter$AuditViewHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false,
                "927b1a3622ac2e5d19fdd24628cd6445", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect,
                    false, "927b1a3622ac2e5d19fdd24628cd6445");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the row has no view with
        // that id or the view is not a TextView, so a layout that loses an id fails at bind time.
        target.mEditLogisticsScopeName = Utils.findRequiredViewAsType(source,
                R.id.edit_logistics_scope_name, "field 'mEditLogisticsScopeName'",
                TextView.class);
        target.mStartLogisticsPrice = Utils.findRequiredViewAsType(source,
                R.id.start_logistics_price, "field 'mStartLogisticsPrice'", TextView.class);
        target.mLogisticsFeeValue = Utils.findRequiredViewAsType(source, R.id.logistics_fee_value,
                "field 'mLogisticsFeeValue'", TextView.class);
        target.mTxtLogisticsStatusLabel = Utils
                .findRequiredViewAsType(source, R.id.txt_logistics_status_label,
                        "field 'mTxtLogisticsStatusLabel'", TextView.class);
        target.mTxtLogisticsAuditTip = Utils
                .findRequiredViewAsType(source, R.id.txt_logistics_audit_tip,
                        "field 'mTxtLogisticsAuditTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "721c50f13088042892794d07e8bb9641", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "721c50f13088042892794d07e8bb9641");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the fields lets the holder stop referencing the row's views.
        target.mEditLogisticsScopeName = null;
        target.mStartLogisticsPrice = null;
        target.mLogisticsFeeValue = null;
        target.mTxtLogisticsStatusLabel = null;
        target.mTxtLogisticsAuditTip = null;

        this.target = null;
    }
}
