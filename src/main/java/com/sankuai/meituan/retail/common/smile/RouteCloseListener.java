/*
 * Close button handler for the route-information dialog; it dismisses whatever dialog routeDialog
 * holds at click time, which showRouteDialog assigns before attaching this listener.
 */
package com.sankuai.meituan.retail.common.smile;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

final class RouteCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SmileFloatingView floatingView;

    RouteCloseListener(SmileFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void onClick(View v) {
        floatingView.routeDialog.dismiss();
    }
}
