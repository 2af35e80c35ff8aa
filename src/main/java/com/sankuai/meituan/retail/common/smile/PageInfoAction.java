/*
 * Menu action that opens the route-information dialog, which shows the current activity's class
 * name and, when a route is set, its readable route and arguments.
 */
package com.sankuai.meituan.retail.common.smile;

import com.meituan.robust.ChangeQuickRedirect;

final class PageInfoAction implements ItemAction.ClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;

    PageInfoAction(SmileFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void onClick() {
        floatingView.showRouteDialog();
    }
}
