/*
 * Handles the add-special-period button under a non-empty special group. It asks the adapter's
 * period listener to add a special period and passes the number of periods the group already
 * holds. The list is captured when bindData attaches this handler.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;

public final class PeriodContainerAdapter$PeriodViewHolder$1 extends ClickListener {
    public final PeriodContainerAdapter.PeriodViewHolder holder;
    public final List periodItems;
    public static ChangeQuickRedirect patchRedirect;

    public PeriodContainerAdapter$PeriodViewHolder$1(PeriodContainerAdapter.PeriodViewHolder holder, List periodItems) {
        super();
        this.holder = holder;
        this.periodItems = periodItems;
    }

    @Override
    public final void onViewClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "3843dd6875f76b9e03cfff19385e226a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "3843dd6875f76b9e03cfff19385e226a", new Class[]{View.class}, Void.TYPE);
        } else {
            // A null list counts as 0. bindData shows the button only while the count is below 9,
            // so a visible button passes a value from 0 through 8. For example, a group of 3
            // periods passes 3.
            PeriodContainerAdapter.getPeriodListener(this.holder.getContainerAdapter()).addSpecialPeriod(this.periodItems != null ? this.periodItems.size() : 0);
        }
    }
}
