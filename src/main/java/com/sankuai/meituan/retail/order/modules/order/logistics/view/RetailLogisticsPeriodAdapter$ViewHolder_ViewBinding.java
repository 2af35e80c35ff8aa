/*
 * Connects the eight view fields of RetailLogisticsPeriodAdapter.ViewHolder to views inside one
 * inflated item layout, and clears them again later. The constructor finds each view by resource
 * id and writes it straight into the holder's public fields. unbind then sets those same fields to
 * null. Construction must come first, because unbind works on the holder saved in target, and a
 * second unbind fails.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RetailLogisticsPeriodAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. The constructor sets it and unbind clears it, so null here means the
     * bindings are already cleared.
     */
    public RetailLogisticsPeriodAdapter.ViewHolder target;

    @UiThread
    public RetailLogisticsPeriodAdapter$ViewHolder_ViewBinding(RetailLogisticsPeriodAdapter.ViewHolder viewHolder, View view) {
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this call, the call is dispatched there and the
        // binding below is skipped, which leaves target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75fc83a4bea886670b88d7bfe01e7cff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75fc83a4bea886670b88d7bfe01e7cff");
            return;
        }
        this.target = viewHolder;
        // Each lookup throws if the id is absent from the view or the found view has another type;
        // the quoted text names the field in that error.
        viewHolder.mPeriodValidFlag = Utils.findRequiredViewAsType(view, R.id.period_valid_flag, "field 'mPeriodValidFlag'", TextView.class);
        viewHolder.mPeriodEdit = Utils.findRequiredViewAsType(view, R.id.period_edit, "field 'mPeriodEdit'", TextView.class);
        viewHolder.mPeriodInfo = Utils.findRequiredViewAsType(view, R.id.period_info, "field 'mPeriodInfo'", LinearLayout.class);
        viewHolder.mPeriodName = Utils.findRequiredViewAsType(view, R.id.period_name, "field 'mPeriodName'", TextView.class);
        viewHolder.mPeriodTime = Utils.findRequiredViewAsType(view, R.id.period_time, "field 'mPeriodTime'", TextView.class);
        viewHolder.mPlanScopeList = Utils.findRequiredViewAsType(view, R.id.plan_scope_list, "field 'mPlanScopeList'", SimpleListView.class);
        viewHolder.mLogisticsExpandMore = Utils.findRequiredViewAsType(view, R.id.logistics_expand_more, "field 'mLogisticsExpandMore'", TextView.class);
        viewHolder.mLogisticsQuestion = Utils.findRequiredViewAsType(view, R.id.period_question, "field 'mLogisticsQuestion'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailLogisticsPeriodAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so the guard above trips on any later call to
            // unbind.
            this.target = null;
            viewHolder.mPeriodValidFlag = null;
            viewHolder.mPeriodEdit = null;
            viewHolder.mPeriodInfo = null;
            viewHolder.mPeriodName = null;
            viewHolder.mPeriodTime = null;
            viewHolder.mPlanScopeList = null;
            viewHolder.mLogisticsExpandMore = null;
            viewHolder.mLogisticsQuestion = null;
        }
    }
}
