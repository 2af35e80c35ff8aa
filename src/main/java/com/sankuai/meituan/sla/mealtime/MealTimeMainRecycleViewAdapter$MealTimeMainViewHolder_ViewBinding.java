/*
 * Connects the five TextView fields of a MealTimeMainViewHolder to views in its row and later
 * disconnects them. ButterKnife.bind in the holder's constructor creates this class. The
 * constructor looks up each view by resource id in the source view and stores the holder it
 * filled. unbind clears those fields and treats a null target as proof that it already ran, so it
 * may run only once per binding.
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

public class MealTimeMainRecycleViewAdapter$MealTimeMainViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields were filled. unbind sets it to null so that a second unbind call can be
     * detected.
     */
    public MealTimeMainRecycleViewAdapter.MealTimeMainViewHolder target;

    @UiThread
    public MealTimeMainRecycleViewAdapter$MealTimeMainViewHolder_ViewBinding(MealTimeMainRecycleViewAdapter.MealTimeMainViewHolder target, View source) {
        // When PatchProxy reports support, the dispatched call replaces the whole constructor, and
        // no field is bound and no target is stored.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "e7c597c681deab10f52f2c06ac8c3981", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "e7c597c681deab10f52f2c06ac8c3981");
            return;
        }
        this.target = target;
        // Each lookup throws if the id is missing from source or the view there is not a TextView.
        // The quoted field name goes into that error message.
        target.mealTimeTitle = Utils.findRequiredViewAsType(source, R.id.id_meal_time_plan_title, "field 'mealTimeTitle'", TextView.class);
        target.mealTimeStatus = Utils.findRequiredViewAsType(source, R.id.id_meal_time_plan_status, "field 'mealTimeStatus'", TextView.class);
        target.mealTimeTime = Utils.findRequiredViewAsType(source, R.id.id_meal_time_plan_time, "field 'mealTimeTime'", TextView.class);
        target.mealTimeSubTitle = Utils.findRequiredViewAsType(source, R.id.id_meal_time_plan_subtitle, "field 'mealTimeSubTitle'", TextView.class);
        target.mealTimeSuggestTime = Utils.findRequiredViewAsType(source, R.id.id_meal_time_plan_suggest_time, "field 'mealTimeSuggestTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MealTimeMainRecycleViewAdapter.MealTimeMainViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the holder is marked as unbound even while its views are
        // being released.
        this.target = null;
        target.mealTimeTitle = null;
        target.mealTimeStatus = null;
        target.mealTimeTime = null;
        target.mealTimeSubTitle = null;
        target.mealTimeSuggestTime = null;
    }
}
