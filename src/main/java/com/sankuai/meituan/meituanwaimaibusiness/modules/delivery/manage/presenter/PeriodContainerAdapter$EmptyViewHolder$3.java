/*
 * Handles the add button on an empty special-period card. That card also stands for a null group,
 * because bindData sends null into its special branch. The handler asks the adapter's period
 * listener, reached through getContainerAdapter, to add a special period.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;

public final class PeriodContainerAdapter$EmptyViewHolder$3 extends ClickListener {
    public final PeriodContainerAdapter.EmptyViewHolder holder;
    public static ChangeQuickRedirect patchRedirect;



    public PeriodContainerAdapter$EmptyViewHolder$3(PeriodContainerAdapter.EmptyViewHolder holder) {
        super();
        this.holder = holder;
    }



    @Override
    public final void onViewClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "7cde63807eac2cb97ce99b8b5ffff3fb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "7cde63807eac2cb97ce99b8b5ffff3fb", new Class[]{View.class}, Void.TYPE);
        } else {
            // Passes 0, the same value PeriodViewHolder$1 computes for an absent or empty period
            // list.
            PeriodContainerAdapter.getPeriodListener(this.holder.getContainerAdapter()).addSpecialPeriod(0);
        }
    }
}
