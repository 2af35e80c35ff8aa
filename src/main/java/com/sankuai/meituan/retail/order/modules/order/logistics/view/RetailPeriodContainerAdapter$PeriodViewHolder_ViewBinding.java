/*
 * Attaches PeriodViewHolder's period list, add-special-period button and its divider, contact line
 * and downgrade text to the matching views in the row, and detaches them in unbind.
 * ButterKnife.bind in the holder constructor builds this object. After unbind the holder's view
 * fields are null, so its bindData would fail on them.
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
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RetailPeriodContainerAdapter$PeriodViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPeriodContainerAdapter.PeriodViewHolder target;

    @UiThread
    public RetailPeriodContainerAdapter$PeriodViewHolder_ViewBinding(RetailPeriodContainerAdapter.PeriodViewHolder periodViewHolder, View view) {
        Object[] params = {periodViewHolder, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A true patch check hands the arguments to accessDispatch and returns, so none of the
        // five fields is assigned.
        if (PatchProxy.isSupport(params, this, redirect, false, "58fd9ef72c1f5f676985e56977f18d4f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "58fd9ef72c1f5f676985e56977f18d4f");
            return;
        }
        this.target = periodViewHolder;
        // mSimpleListView is typed to the SimpleListView widget, which bindData gives a
        // RetailLogisticsPeriodAdapter.
        periodViewHolder.mSimpleListView = Utils.findRequiredViewAsType(view, R.id.period_list, "field 'mSimpleListView'", SimpleListView.class);
        // The divider field is a plain View, so findRequiredView is used with no cast; it still
        // throws when the id is absent.
        periodViewHolder.mLogisticsAddSpecialPeriodDivider = Utils.findRequiredView(view, R.id.logistics_add_special_period_divider, "field 'mLogisticsAddSpecialPeriodDivider'");
        periodViewHolder.mLogisticsAddSpecialPeriod = Utils.findRequiredViewAsType(view, R.id.logistics_add_special_period, "field 'mLogisticsAddSpecialPeriod'", TextView.class);
        periodViewHolder.mLogisticsMoreContactBd = Utils.findRequiredViewAsType(view, R.id.logistics_more_contact_bd, "field 'mLogisticsMoreContactBd'", TextView.class);
        periodViewHolder.mCanDowngrade = Utils.findRequiredViewAsType(view, R.id.can_downgrade, "field 'mCanDowngrade'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPeriodContainerAdapter.PeriodViewHolder periodViewHolder = this.target;
        if (periodViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a repeated unbind stops at the null check above.
        this.target = null;
        periodViewHolder.mSimpleListView = null;
        periodViewHolder.mLogisticsAddSpecialPeriodDivider = null;
        periodViewHolder.mLogisticsAddSpecialPeriod = null;
        periodViewHolder.mLogisticsMoreContactBd = null;
        periodViewHolder.mCanDowngrade = null;
    }
}
