/*
 * Adapts an MSCCustomScrollController to the NodeProvider interface, so child shadow nodes can be
 * looked up by index. The controller is captured once at creation, and each lookup is forwarded to
 * the controller's static getChildNodeAt helper.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** {@link MSCCustomScrollController.NodeProvider} that exposes the controller's child-at helper. */
public final class ControllerViewLookup implements MSCCustomScrollController.NodeProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MSCCustomScrollController controller;

    private ControllerViewLookup(MSCCustomScrollController c) { this.controller = c; }

    public static MSCCustomScrollController.NodeProvider create(MSCCustomScrollController c) { return new ControllerViewLookup(c); }

    @Override
    public final ShadowNode getNodeAt(int index) {
        Object[] args = {new Integer(index)};
        // If PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // boxed index goes to that replacement and its result is returned in place of the normal
        // lookup.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "c57fdbf116a3f786bdfee687794df337", 4611686018427387904L)) {
            return (ShadowNode) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c57fdbf116a3f786bdfee687794df337");
        }
        return MSCCustomScrollController.getChildNodeAt(controller, index);
    }
}
