/*
 * Menu action that routes to the /retail/test path, using the floating view's current activity as
 * the launch context; unlike OceanResultAction, it launches without first checking that activity.
 */
package com.sankuai.meituan.retail.common.smile;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

final class TestEntryAction implements ItemAction.ClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;

    TestEntryAction(SmileFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void onClick() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/test")
                    .launch(floatingView.activity);
    }
}
