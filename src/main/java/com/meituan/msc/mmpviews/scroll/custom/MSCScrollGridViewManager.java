/*
 * View manager registered under the name MSCGridView. It pairs a plain MPViewGroup view with an
 * MSCScrollGridShadowNode that holds the grid's layout props. getShadowNodeClass reports the same
 * node class that createShadowNode builds. Every method here except createEmptyView first offers
 * its call to PatchProxy, and the default body runs only when no redirect applies.
 */
package com.meituan.msc.mmpviews.scroll.custom;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.view.MPViewGroup;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCScrollGridViewManager extends MPShellDelegateViewGroupManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The value getName returns as this manager's name when no patch redirect applies.
     */
    public static final String VIEW_NAME = "MSCGridView";

    static {
        Paladin.record(2376637832607183592L);
    }

    @Override
    public final View createView(int tag, @NonNull MSCContext context, EventPayload payload) {
        Object[] params = {Integer.valueOf(tag), context, payload};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Without a redirect, the view is an MPViewGroup built from the context alone. tag and
        // payload are used only for the patch dispatch.
        return PatchProxy.isSupport(params, this, redirect, false, "0433dff23a828f34f199c5331b03d33d", 4611686018427387904L) ? (MPViewGroup) PatchProxy.accessDispatch(params, this, redirect, false, "0433dff23a828f34f199c5331b03d33d") : new MPViewGroup(context);
    }

    @Override
    @NonNull
    public final ShadowNode createShadowNode(int tag, @NonNull ReactApplicationContext reactApplicationContext) {
        Object[] params = {Integer.valueOf(tag), reactApplicationContext};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The node reads its page feature gates from this context in its constructor, so its
        // background rendering choice is fixed once the node is created.
        return PatchProxy.isSupport(params, this, redirect, false, "db15f31f1ae4e207caed9a0e889d9fc1", 4611686018427387904L) ? (MSCScrollGridShadowNode) PatchProxy.accessDispatch(params, this, redirect, false, "db15f31f1ae4e207caed9a0e889d9fc1") : new MSCScrollGridShadowNode(reactApplicationContext);
    }

    @NonNull
    private MSCScrollGridShadowNode createGridShadowNode(int tag, @NonNull ReactApplicationContext reactApplicationContext) {
        Object[] params = {Integer.valueOf(tag), reactApplicationContext};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Uses the same patch identifier as createShadowNode and builds the same kind of node.
        if (PatchProxy.isSupport(params, this, redirect, false, "db15f31f1ae4e207caed9a0e889d9fc1", 4611686018427387904L)) {
            return (MSCScrollGridShadowNode) PatchProxy.accessDispatch(params, this, redirect, false, "db15f31f1ae4e207caed9a0e889d9fc1");
        }
        return new MSCScrollGridShadowNode(reactApplicationContext);
    }

    private MPViewGroup createGridView(int tag, @NonNull MSCContext context, EventPayload payload) {
        Object[] params = {Integer.valueOf(tag), context, payload};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Uses the same patch identifier as createView and returns the same plain MPViewGroup.
        if (PatchProxy.isSupport(params, this, redirect, false, "0433dff23a828f34f199c5331b03d33d", 4611686018427387904L)) {
            return (MPViewGroup) PatchProxy.accessDispatch(params, this, redirect, false, "0433dff23a828f34f199c5331b03d33d");
        }
        return new MPViewGroup(context);
    }

    @NonNull
    private MPViewGroup createEmptyGridView(@NonNull MSCContext context) {
        return null;
    }

    @Override
    @NonNull
    public final View createEmptyView(@NonNull MSCContext context) {
        return null;
    }

    @Override
    @NonNull
    public final String getName() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(params, this, redirect, false, "fe2e2ae13809aaf9551662379618aa06", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(params, this, redirect, false, "fe2e2ae13809aaf9551662379618aa06") : VIEW_NAME;
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Must stay consistent with the node type createShadowNode returns.
        return PatchProxy.isSupport(params, this, redirect, false, "6b87af95b47cbc9ee7f2961a70f967bc", 4611686018427387904L) ? (Class) PatchProxy.accessDispatch(params, this, redirect, false, "6b87af95b47cbc9ee7f2961a70f967bc") : MSCScrollGridShadowNode.class;
    }
}
