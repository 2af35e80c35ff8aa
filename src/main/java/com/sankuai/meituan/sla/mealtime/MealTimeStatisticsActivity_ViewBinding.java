/*
 * Binds the single tip TextView of MealTimeStatisticsActivity onto its tipText field and clears it
 * again in unbind, which throws if called a second time.
 */
package com.sankuai.meituan.sla.mealtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MealTimeStatisticsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3315190141244518140L);
    }

    /**
     * Null after unbind; the repeated-unbind check uses that null as its marker.
     */
    public MealTimeStatisticsActivity target;

    /**
     * Resolves the tip view through the window's decor view, which covers the activity's entire
     * view tree.
     */
    @UiThread
    private MealTimeStatisticsActivity_ViewBinding(MealTimeStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());

        Object[] objArr = {target};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "99aca832cd90705ca98cde7aec98d67c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "99aca832cd90705ca98cde7aec98d67c");
            return;
        }
    }

    @UiThread
    public MealTimeStatisticsActivity_ViewBinding(MealTimeStatisticsActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = MealTimeStatisticsActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5a1e8bf1d31e729272efa7c08c999c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5a1e8bf1d31e729272efa7c08c999c5");
            return;
        }
        this.target = target;

        // Throws IllegalStateException if the id is absent or is not a TextView. The activity
        // reads tipText when observed data arrives, so a missing view fails here at bind time
        // instead.
        target.tipText = Utils.findRequiredViewAsType(source, R.id.id_meal_time_statistics_tip, "field 'tipText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MealTimeStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the field so that a second unbind throws instead of repeating
        // the clear.
        this.target = null;

        target.tipText = null;
    }
}
