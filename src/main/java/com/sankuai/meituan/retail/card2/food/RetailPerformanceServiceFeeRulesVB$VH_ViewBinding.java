/*
 * Fills and clears the two text fields of RetailPerformanceServiceFeeRulesVB.VH for one inflated
 * rule row. The constructor looks up the rule name and amount views by id and keeps the holder as
 * target. unbind nulls both fields and may run only once.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailPerformanceServiceFeeRulesVB$VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPerformanceServiceFeeRulesVB.VH target;

    @UiThread
    public RetailPerformanceServiceFeeRulesVB$VH_ViewBinding(RetailPerformanceServiceFeeRulesVB.VH vh, View view) {
        Object[] objArr = {vh, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6cef0bc62094f22636029f8559ee1a3e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6cef0bc62094f22636029f8559ee1a3e");
            return;
        }
        // Target is set only on the unpatched path. Both lookups below are required and cast to
        // TextView, so a missing view or one of another type fails construction.
        this.target = vh;
        vh.ruleName = Utils.findRequiredViewAsType(view, R.id.retail_performance_service_fee_rule_name, "field 'ruleName'", TextView.class);
        vh.ruleAmount = Utils.findRequiredViewAsType(view, R.id.retail_performance_service_fee_rule_amount, "field 'ruleAmount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPerformanceServiceFeeRulesVB.VH vh = this.target;
        // A null target means the binding was already unbound, or a patch ran in place of the
        // constructor. Either way this throws.
        if (vh == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        vh.ruleName = null;
        vh.ruleAmount = null;
    }
}
