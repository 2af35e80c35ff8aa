/*
 * Binds the seven view fields of a period row holder to the widgets in that row's inflated view,
 * and later clears them. The constructor looks up each id in the source view and casts the result
 * to the field's widget type. unbind nulls the same fields and the stored target, so each binding
 * can be released once.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class LogisticsPeriodAdapter$ViewHolder_ViewBinding<T extends LogisticsPeriodAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LogisticsPeriodAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only in the error ButterKnife raises when the id is
        // missing from the row layout or the widget has another type.
        target.mPeriodValidFlag = Utils.findRequiredViewAsType(source, R.id.period_valid_flag, "field 'mPeriodValidFlag'", TextView.class);
        target.mPeriodEdit = Utils.findRequiredViewAsType(source, R.id.period_edit, "field 'mPeriodEdit'", TextView.class);
        target.mPeriodInfo = Utils.findRequiredViewAsType(source, R.id.period_info, "field 'mPeriodInfo'", LinearLayout.class);
        target.mPeriodName = Utils.findRequiredViewAsType(source, R.id.period_name, "field 'mPeriodName'", TextView.class);
        target.mPeriodTime = Utils.findRequiredViewAsType(source, R.id.period_time, "field 'mPeriodTime'", TextView.class);
        target.mPlanScopeList = Utils.findRequiredViewAsType(source, R.id.plan_scope_list, "field 'mPlanScopeList'", SimpleListView.class);
        target.mLogisticsExpandMore = Utils.findRequiredViewAsType(source, R.id.logistics_expand_more, "field 'mLogisticsExpandMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call ends here, because the first call nulled the target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPeriodValidFlag = null;
        target.mPeriodEdit = null;
        target.mPeriodInfo = null;
        target.mPeriodName = null;
        target.mPeriodTime = null;
        target.mPlanScopeList = null;
        target.mLogisticsExpandMore = null;

        // Dropping the holder reference lets the row's widgets be collected and marks this binding
        // as cleared.
        this.target = null;
    }
}
