/*
 * NodeProvider that answers index lookups directly from one shadow node's children, rather than
 * going through a scroll controller as ControllerViewLookup does.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;

/** {@link MSCCustomScrollController.NodeProvider} backed by the children of a shadow node. */
public final class ViewHierarchyLookup implements MSCCustomScrollController.NodeProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ShadowNode view;

    public ViewHierarchyLookup(ShadowNode view) { this.view = view; }

    private static MSCCustomScrollController.NodeProvider create(ShadowNode view) {
        return new ViewHierarchyLookup(view);
    }

    @Override
    public final ShadowNode getNodeAt(int index) {
        // No bounds check is made here, so out-of-range indexes behave however
        // ShadowNode.getChildAt handles them.
        return view.getChildAt(index);
    }
}
