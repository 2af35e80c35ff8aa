/*
 * Handles the edit button on an empty normal-period card. Like the add button's handler, it calls
 * addNormalPeriod on the adapter's period listener, which it reaches through the holder's
 * getContainerAdapter. A patch takes the call instead when PatchProxy reports one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;

public final class PeriodContainerAdapter$EmptyViewHolder$2 extends ClickListener {
    public final PeriodContainerAdapter.EmptyViewHolder holder;
    public static ChangeQuickRedirect patchRedirect;



    public PeriodContainerAdapter$EmptyViewHolder$2(PeriodContainerAdapter.EmptyViewHolder holder) {
        super();
        this.holder = holder;
    }



    @Override
    public final void onViewClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "6435b5b8264471d37f3860894bc485e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "6435b5b8264471d37f3860894bc485e9", new Class[]{View.class}, Void.TYPE);
        } else {
            // This is the same action as the add button, so both buttons on the normal empty card
            // start the same flow.
            PeriodContainerAdapter.getPeriodListener(this.holder.getContainerAdapter()).addNormalPeriod();
        }
    }
}
