/*
 * Click handler for the auto-accept title: it sends a tracking event using the owner's context,
 * then opens the auto-accept settings route in that same context.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.ocean.OceanBuilder;

final class AutoPrintClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The status view whose title carries this handler; only its context is used.
     */
    public final AcceptStatusView2 owner;

    public AutoPrintClickListener(AcceptStatusView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        OceanBuilder.forPageWithIds(owner.getContext(), "c_v2kpydyt", "b_waimai_e_rajrke93_mc").build().send();
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/autoacceptsettings").start(owner.getContext());
    }
}
