/*
 * Reports whether a view has become visible inside a ScrollView and latches the first positive
 * result, so later checks return false. A view counts as visible when ViewVisibilityUtils places
 * it in the scroll view, the root component's view is shown and the view itself is VISIBLE.
 */
package com.sankuai.meituan.retail.controller.categoryattr;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.util.ViewVisibilityUtils;

public final class ViewVisibilityTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5854175762233317178L);
    }

    /**
     * Scratch rectangle reused across calls and handed to ViewVisibilityUtils, so no Rect is
     * allocated per check.
     */
    public final Rect visibleRect;
    /**
     * Set to true by a positive check, and only reset clears it again.
     */
    public boolean visible;

    public ViewVisibilityTracker() {
        visible = false;
        visibleRect = new Rect();
    }

    public boolean isViewVisible(View view, DynamicAttrComponent2 rootComponent, final ScrollView scrollView) {
        Object[] args = { view, rootComponent, scrollView };
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        String desc = "74901e452ba08991ffe20fe5d5ef6d65";
        if (PatchProxy.isSupport(args, this, redirectTarget, false, desc, 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirectTarget, false, desc);
        }

        if (view == null || rootComponent == null || scrollView == null) {
            return false;
        }
        // 已经判定为 visible，则不再验证，直接返回 false
        if (visible) {
            return false;
        }

        // Because && short-circuits, rootView.isShown and the view's own visibility are checked
        // only after ViewVisibilityUtils reports the view as inside the scroll view.
        visible = ViewVisibilityUtils.isViewVisible(view, scrollView, visibleRect) && rootComponent.rootView.isShown() && view.getVisibility() == View.VISIBLE;

        return visible;
    }

    private void reset() {
        // Clearing the latch lets the next isViewVisible call report visibility again.
        visible = false;
    }
}
