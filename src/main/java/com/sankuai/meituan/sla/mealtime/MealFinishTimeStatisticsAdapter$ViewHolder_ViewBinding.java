/*
 * Binder that looks up the week and summary TextViews of a meal-time statistics row inside the
 * source view and stores them on the ViewHolder, then clears them on unbind. Both views are
 * required, so a layout missing either id fails at bind time, not when text is set. The
 * constructor first asks PatchProxy; when a patch handles it, the patch runs instead and nothing
 * is assigned here.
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

public class MealFinishTimeStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
     */
    public MealFinishTimeStatisticsAdapter.ViewHolder target;

    @UiThread
    public MealFinishTimeStatisticsAdapter$ViewHolder_ViewBinding(MealFinishTimeStatisticsAdapter.ViewHolder target, View source) {
        if (PatchProxy.isSupport(new Object[]{
                        target, source
                }, this, changeQuickRedirect, false, "b1cf27f5c2f113a7ffd92348216457ca",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{
                    target, source
            }, this, changeQuickRedirect, false, "b1cf27f5c2f113a7ffd92348216457ca");
        } else {
            this.target = target;
            // Fails with an error naming mWeekView if the id is absent or the view is not a
            // TextView.
            target.mWeekView = Utils.findRequiredViewAsType(source, R.id.id_meal_time_statices_week, "field 'mWeekView'", TextView.class);
            target.mSummaryView = Utils.findRequiredViewAsType(source, R.id.id_meal_time_statices_summary, "field 'mSummaryView'", TextView.class);

        }
    }

    @CallSuper
    @Override
    public void unbind() {
        MealFinishTimeStatisticsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.mWeekView = null;
        target.mSummaryView = null;
    }
}
