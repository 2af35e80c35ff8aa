/*
 * Binds and clears the two text views of the adapter's ViewHolder, working as the counterpart of
 * ButterKnife.bind in the holder's constructor. The constructor looks up each view by id under the
 * row root and stores it in the holder. unbind drops those references again and may run only once
 * per binding.
 */
package com.sankuai.meituan.sla.mealtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MealTimeStatisticsItemRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public MealTimeStatisticsItemRecyclerViewAdapter$ViewHolder_ViewBinding(MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder target, View source) {
        // When PatchProxy reports support for this constructor, the call goes to accessDispatch
        // and the view lookups below are skipped.
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = MealTimeStatisticsItemRecyclerViewAdapter$ViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5caa4770a162f351305a3df06db96346", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5caa4770a162f351305a3df06db96346");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the row layout or is not a
        // TextView; the quoted field name goes into that error message.
        target.mWeekView = Utils.findRequiredViewAsType(source, R.id.id_meal_time_statices_week, "field 'mWeekView'", TextView.class);
        target.mSummaryView = Utils.findRequiredViewAsType(source, R.id.id_meal_time_statices_summary, "field 'mSummaryView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MealTimeStatisticsItemRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the exception above instead of touching
        // the holder again.
        this.target = null;
        target.mWeekView = null;
        target.mSummaryView = null;
    }
}
