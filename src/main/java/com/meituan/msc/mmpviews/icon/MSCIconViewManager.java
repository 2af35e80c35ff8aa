/*
 * Registers the icon component under the name MSCIcon, creating an MSCIcon view per instance and
 * an MSCIconShadowNode for its layout. Both this manager and the shadow node declare a type prop
 * setter, and both map a missing or non-string value to the empty string. Color is handled here,
 * while size and fontSize are handled by the shadow node. Most public overrides delegate to a
 * helper method, and most methods first ask PatchProxy for a registered replacement and return its
 * result instead.
 */
package com.meituan.msc.mmpviews.icon;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewManager;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

public class MSCIconViewManager extends MPShellDelegateViewManager {
    static {
        Paladin.record(7230753654706705981L);
    }
    /**
     * Returned by getName as the component's registered name.
     */
    public static final String VIEW_NAME = "MSCIcon";
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override
    public final View createViewInstance(@NonNull MSCContext view) {
        // Each call builds a fresh MSCIcon bound to the given context.
        return createIconView(view);
    }

    @Override
    public final void onDropViewInstance(@NonNull View view) {
        // The cast expects every dropped view to be an MSCIcon, as createViewInstance produces;
        // any other View throws ClassCastException.
        dropIconView((MSCIcon) view);
    }

    @NonNull
    @Override
    public final String getName() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        // When PatchProxy reports support, the dispatched value replaces the name below.
        if (PatchProxy.isSupport(args, this, redirect, false, "fe0d0dff18629edd1e3a7793862ac789",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fe0d0dff18629edd1e3a7793862ac789");
        }
        return VIEW_NAME;
    }

    @Override
    public final ShadowNode createShadowNodeInstance() {
        // Returns a new node on each call; createShadowNode is public and not final, so a subclass
        // that overrides it changes what this returns.
        return createShadowNode();
    }

    @Override
    public final Class<? extends MSCIconShadowNode> getShadowNodeClass() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f8204676f6a749232bc2356113061b6a",
                4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f8204676f6a749232bc2356113061b6a");
        }
        // Must stay consistent with the type that createShadowNode builds.
        return MSCIconShadowNode.class;
    }

    public MSCIconShadowNode createShadowNode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0bc8f489468afd2f826feb59a0e67b83",
                4611686018427387904L)) {
            return (MSCIconShadowNode) PatchProxy.accessDispatch(args, this, redirect, false,
                    "0bc8f489468afd2f826feb59a0e67b83");
        }
        return new MSCIconShadowNode();
    }

    @NonNull
    private MSCIcon createIconView(@NonNull MSCContext view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "eec9b2d97812bb05f098a85dcbe0813b",
                4611686018427387904L)) {
            return (MSCIcon) PatchProxy.accessDispatch(args, this, redirect, false,
                    "eec9b2d97812bb05f098a85dcbe0813b");
        }
        return new MSCIcon(view);
    }

    @ReactProp(name = "type")
    public void setType(MSCIcon view, @Nullable Dynamic iconType) {
        Object[] args = {view, iconType};
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "05a155a830c63b4236fde1094024b8fe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "05a155a830c63b4236fde1094024b8fe");
            return;
        }
        // Mirrors the shadow node's setType: a null or non-string value, such as a number, reaches
        // the view as the empty string.
        if (iconType != null && iconType.getType() == ReadableType.String) {
            view.setType(iconType.asString());
        } else {
            view.setType("");
        }
    }

    @ReactProp(name = "color")
    public void setColor(MSCIcon view, @Nullable Dynamic iconColor) {
        Object[] args = {view, iconColor};
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "68f4527ea9c146474b0f055a434e4f50",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "68f4527ea9c146474b0f055a434e4f50");
            return;
        }
        // Only string colors pass through; a null or numeric color is sent as the empty string, so
        // setColor is still called in that case.
        if (iconColor != null && iconColor.getType() == ReadableType.String) {
            view.setColor(iconColor.asString());
        } else {
            view.setColor("");
        }
    }

    private void dropIconView(@NonNull MSCIcon view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = MSCIconViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a01b72baac06cd1f9cc55e6595cc17a5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a01b72baac06cd1f9cc55e6595cc17a5");
            return;
        }
        // Nothing icon-specific happens on drop; cleanup is left to the superclass.
        super.onDropViewInstance(view);
    }
}
