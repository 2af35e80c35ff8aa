/*
 * Handles the add button on an empty normal-period card by asking the adapter's period listener to
 * add a normal period. The listener is reached through the holder's getContainerAdapter because it
 * is a private field of the adapter. A patch takes the call instead when PatchProxy reports one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;

public final class PeriodContainerAdapter$EmptyViewHolder$1 extends ClickListener {
    public final PeriodContainerAdapter.EmptyViewHolder holder;
    public static ChangeQuickRedirect patchRedirect;


    public PeriodContainerAdapter$EmptyViewHolder$1(PeriodContainerAdapter.EmptyViewHolder holder) {
        super();
        this.holder = holder;

    }

    @Override
    public final void onViewClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5ad69e3bcd2ca8187e8735f29e856f39", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5ad69e3bcd2ca8187e8735f29e856f39", new Class[]{View.class}, Void.TYPE);
        } else {
            // No argument is needed here, unlike addSpecialPeriod, which takes the group's current
            // period count.
            PeriodContainerAdapter.getPeriodListener(this.holder.getContainerAdapter()).addNormalPeriod();
        }
    }
}
